/*
 * Singleton holder for four static E0.s_2<String> objects, one per preset group. Each getter
 * returns the same shared object every time, so all callers read and change one common instance
 * per group rather than their own copies.
 */
package com.telriza.app.screens;

public final class CustomPresets {
    public static final int $stable = 0;
    public static final CustomPresets INSTANCE = new CustomPresets();
    private static final E0.s_2<String> custom = new E0.s_2<>();
    private static final E0.s_2<String> customPeak = new E0.s_2<>();
    private static final E0.s_2<String> customWater = new E0.s_2<>();
    private static final E0.s_2<String> customDragon = new E0.s_2<>();

    public static E0.s_2 getCustom() {
        return custom;
    }

    public static E0.s_2 getCustomDragon() {
        return customDragon;
    }

    public static E0.s_2 getCustomPeak() {
        return customPeak;
    }

    public static E0.s_2 getCustomWater() {
        return customWater;
    }
}
