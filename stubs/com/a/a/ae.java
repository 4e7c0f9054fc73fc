package com.a.a;

import com.android.volley.VolleyLog;

/**
 * Stand-in for the app's renamed Volley debug log.
 */
public class ae {
    public static void b(String format, Object... args) {
        VolleyLog.d(format, args);
    }
}
