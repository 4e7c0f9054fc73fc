package com.a.a.a;

import com.a.a.x;
import com.a.a.y;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * Stand-in for the app's renamed Volley JSON array request.
 */
public class n extends com.a.a.r<JSONArray> {
    public n(String url, y<JSONArray> listener, x errorListener) {
        super(new JsonArrayRequest(url, new Delivery<JSONArray>(listener), new Failure(errorListener)));
    }
}
