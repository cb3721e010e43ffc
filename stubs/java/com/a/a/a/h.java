/*
 * Stand-in for a network library's obfuscated HTTP stack: Volley's.
 */
package com.a.a.a;

import com.android.volley.toolbox.HttpStack;

public interface h extends HttpStack {
}
