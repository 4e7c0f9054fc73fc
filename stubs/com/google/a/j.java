package com.google.a;

import com.google.gson.Gson;

/**
 * Stand-in for the app's renamed Gson: JSON from and to objects, handed on to Gson.
 */
public class j {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String a(Object source) {
        return gson.toJson(source);
    }
}
