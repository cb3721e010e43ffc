/*
 * Stand-in for a network library's obfuscated request queue: hands on to Volley's.
 */
package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class p {

    private final RequestQueue queue;

    p(RequestQueue queue) {
        this.queue = queue;
    }

    /** Adds a request to the queue. */
    public void a(Request request) {
        queue.add(request);
    }
}
