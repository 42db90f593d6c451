package com.telriza.app.screens;

/**
 * One static list is shared across the process. The getter returns that same instance on every
 * call.
 */
public final class CustomStringStore {
    public static final int $stable = 0;
    public static final CustomStringStore INSTANCE = new CustomStringStore();
    private static final E0.s_2<String> custom = new E0.s_2<>();

    public static E0.s_2 getCustom() {
        return custom;
    }
}
