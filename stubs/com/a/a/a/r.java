package com.a.a.a;

import android.content.Context;

import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the app's renamed Volley factory: builds a started request queue.
 */
public class r {
    public static com.a.a.u a(Context context) {
        return new com.a.a.u(Volley.newRequestQueue(context));
    }
}
