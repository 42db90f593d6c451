/*
 * Four process-wide D0.u_2 string holders, one per palette slot, are created once when the class
 * loads and handed out by the static getters. Every caller gets the same instance and never a new
 * one.
 */
package com.telriza.app.ui2;

public final class CustomPalettes {
    public static final int $stable = 0;

    public static final CustomPalettes INSTANCE = new CustomPalettes();
    /**
     * These fields are final and static, so they are never replaced. The getters return them with
     * the raw D0.u_2 type.
     */
    private static final D0.u_2<String> custom = new D0.u_2<>();
    private static final D0.u_2<String> customPeak = new D0.u_2<>();
    private static final D0.u_2<String> customWater = new D0.u_2<>();
    private static final D0.u_2<String> customDragon = new D0.u_2<>();

    public static D0.u_2 getCustom() {
        return custom;
    }

    public static D0.u_2 getCustomDragon() {
        return customDragon;
    }

    public static D0.u_2 getCustomPeak() {
        return customPeak;
    }

    public static D0.u_2 getCustomWater() {
        return customWater;
    }
}
