package com.b.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the request that the app's renamed Picasso loader builds.
 */
public class ImageRequest {
    private final RequestCreator creator;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    /** Shows the drawable until the image arrives. */
    public ImageRequest a(int placeholderId) {
        creator.placeholder(placeholderId);
        return this;
    }

    /** Scales the image to the size of its view. */
    public ImageRequest a() {
        creator.fit();
        return this;
    }

    /** Loads the image into the view. */
    public void a(ImageView view) {
        creator.into(view);
    }
}
