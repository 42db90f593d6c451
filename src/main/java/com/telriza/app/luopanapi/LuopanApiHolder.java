/*
 * Provides a single shared instance with no state or behaviour of its own.
 */
package com.telriza.app.luopanapi;

public final class LuopanApiHolder {
    public static final int $stable = 0;
    public static final LuopanApiHolder INSTANCE = new LuopanApiHolder();

    private LuopanApiHolder() {}
}
