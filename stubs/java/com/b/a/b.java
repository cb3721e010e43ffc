/*
 * Plain stand-in for an analytics service's obfuscated calls: records nothing.
 */
package com.b.a;

import android.content.Context;

public class b {

    /** A screen paused. */
    public static void a(Context context) {
    }

    /** A screen resumed. */
    public static void b(Context context) {
    }
}
