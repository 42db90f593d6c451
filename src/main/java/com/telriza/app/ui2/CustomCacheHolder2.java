/*
 * Keeps one shared D0.u_2 of String, created when the class loads, and returns that same instance
 * from every getCustom call.
 */
package com.telriza.app.ui2;

public final class CustomCacheHolder2 {
    private static final D0.u_2<String> custom = new D0.u_2<>();
    public static final CustomCacheHolder2 INSTANCE = new CustomCacheHolder2();
    public static final int $stable = 0;

    public static D0.u_2 getCustom() {
        return custom;
    }
}
