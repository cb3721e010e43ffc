/*
 * Stand-in for a network library's obfuscated request-queue factory: hands on to Volley.
 */
package com.a.a;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public class c {

    /** A started request queue; a null stack gives Volley's default one. */
    public static p a(Context context, com.a.a.a.h stack) {
        return new p(Volley.newRequestQueue(context, stack));
    }
}
