package com.telriza.app.screens;

/**
 * This list is separate from CustomStringStore's. Each keeps its own instance.
 */
public final class CustomStringHolder {
    public static final int $stable = 0;
    public static final CustomStringHolder INSTANCE = new CustomStringHolder();
    private static final E0.s_2<String> custom = new E0.s_2<>();

    public static E0.s_2 getCustom() {
        return custom;
    }
}
