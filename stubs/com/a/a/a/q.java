package com.a.a.a;

import com.a.a.x;
import com.a.a.y;
import com.android.volley.toolbox.StringRequest;

/**
 * Stand-in for the app's renamed Volley string request.
 */
public class q extends com.a.a.r<String> {
    public q(int method, String url, y<String> listener, x errorListener) {
        super(new StringRequest(method, url, new Delivery<String>(listener), new Failure(errorListener)));
    }
}
