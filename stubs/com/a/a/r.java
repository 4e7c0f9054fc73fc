package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stand-in for the app's renamed Volley request: holds the Volley request it hands on to.
 */
public abstract class r<T> {
    final com.android.volley.Request<T> request;

    protected r(com.android.volley.Request<T> request) {
        this.request = request;
    }

    /** Sets the tag the request is queued under. */
    public void a(Object tag) {
        request.setTag(tag);
    }

    /** Hands a Volley response on to the app's listener. */
    protected static final class Delivery<T> implements Response.Listener<T> {
        private final y<T> listener;

        public Delivery(y<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(T response) {
            listener.a(response);
        }
    }

    /** Hands a Volley error on to the app's error listener. */
    protected static final class Failure implements Response.ErrorListener {
        private final x listener;

        public Failure(x listener) {
            this.listener = listener;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            listener.a(new ad(error));
        }
    }
}
