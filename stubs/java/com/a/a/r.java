/*
 * Stand-in for a network library's obfuscated error listener.
 */
package com.a.a;

public interface r {

    /** Is told that the request failed. */
    void a();
}
