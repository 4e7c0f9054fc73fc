package com.a.a;

/**
 * Stand-in for the app's renamed Volley error listener.
 */
public interface x {
    void a(ad error);
}
