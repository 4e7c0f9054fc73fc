package com.a.a;

import com.android.volley.RequestQueue;

/**
 * Stand-in for the app's renamed Volley request queue.
 */
public class u {
    private final RequestQueue queue;

    public u(RequestQueue queue) {
        this.queue = queue;
    }

    /** Adds the request to the queue. */
    public <T> r<T> a(r<T> request) {
        queue.add(request.request);
        return request;
    }
}
