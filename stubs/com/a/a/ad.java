package com.a.a;

/**
 * Stand-in for the app's renamed Volley error: carries the Volley error as its cause.
 */
public class ad extends Exception {
    public ad(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
