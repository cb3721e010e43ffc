/*
 * Stand-in for a network library's obfuscated response listener.
 */
package com.a.a;

public interface s {

    /** Receives the reply text. */
    void a(Object response);
}
