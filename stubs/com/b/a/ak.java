package com.b.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the app's renamed Picasso image loader, handed on to Picasso.
 */
public class ak {
    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    /** Starts a request for the image at the given address. */
    public ImageRequest a(String path) {
        return new ImageRequest(picasso.load(path));
    }
}
