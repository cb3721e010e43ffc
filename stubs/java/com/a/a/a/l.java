/*
 * Stand-in for a network library's obfuscated string request: hands on to Volley's.
 */
package com.a.a.a;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class l extends StringRequest {

    /** A request by method (0 GET, 1 POST); a null error listener hears of no error. */
    public l(int method, String url, com.a.a.s listener, com.a.a.r errorListener) {
        super(method, url, listener::a, error -> {
            if (errorListener != null) {
                errorListener.a();
            }
        });
    }

    /** A GET request. */
    public l(String url, com.a.a.s listener, com.a.a.r errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    /** The POST parameters; none by default. */
    protected Map i() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return i();
    }
}
