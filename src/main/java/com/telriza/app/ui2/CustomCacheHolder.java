/*
 * A single static D0.u_2 string holder, created once and returned as the same instance by every
 * getCustom call.
 */
package com.telriza.app.ui2;

public final class CustomCacheHolder {
    public static final int $stable = 0;

    public static final CustomCacheHolder INSTANCE = new CustomCacheHolder();
    private static final D0.u_2<String> custom = new D0.u_2<>();

    public static D0.u_2 getCustom() {
        return custom;
    }
}
