package com.a.a;

/**
 * Stand-in for the app's renamed Volley response listener.
 */
public interface y<T> {
    void a(T response);
}
