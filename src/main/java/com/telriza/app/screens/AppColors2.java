/*
 * Holds a fixed set of Compose colours as static constants, one for each named role such as ink,
 * surface, hair, and paired accent and background tones, and returns each through a static getter.
 * Each value is built once from a packed literal by ColorKt.Color when the class initialises, and
 * the fields are final, so none of them changes afterwards. The getters return the colour in its
 * raw long form, so callers can pass it wherever a Compose colour is expected without any wrapper.
 */
package com.telriza.app.screens;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors2 {
    /**
     * The singleton is created before the colour fields are set, which does no harm because the
     * default constructor reads none of them; the getters are static and do not go through it.
     */
    public static final AppColors2 INSTANCE = new AppColors2();
    /**
     * bg and surface get their own initialisers, which run in textual order together with the
     * static block below, so every field holds its colour by the time class initialisation
     * finishes and any getter can be called.
     */
    private static final long bg = ColorKt.Color(4294702316L);
    private static final long blue;
    private static final long blueBg;
    private static final long gold;
    private static final long goldBg;
    private static final long green;
    private static final long greenBg;
    private static final long hair;
    private static final long hair2;
    private static final long ink;
    private static final long ink2;
    private static final long ink3;
    private static final long ink4;
    private static final long red;
    private static final long redBg;
    private static final long redPress;
    private static final long surface = ColorKt.Color(4294967295L);
    private static final long surface2;
    private static final long surface3;
    private static final long warn;
    private static final long warnBg;

    static {
        // Each literal goes through ColorKt.Color exactly once. Changing a colour means changing its
        // literal, not its getter.
        surface2 = ColorKt.Color(4294175193L);
        surface3 = ColorKt.Color(4293648590L);
        ink = ColorKt.Color(4280359961L);
        ink2 = ColorKt.Color(4283056697L);
        ink3 = ColorKt.Color(4286938224L);
        ink4 = ColorKt.Color(4289635735L);
        hair = ColorKt.Color(4293714898L);
        hair2 = ColorKt.Color(4292661949L);
        red = ColorKt.Color(4292368944L);
        redPress = ColorKt.Color(4289741597L);
        redBg = ColorKt.Color(4294698972L);
        blue = ColorKt.Color(4281232552L);
        blueBg = ColorKt.Color(4293193205L);
        green = ColorKt.Color(4279925342L);
        greenBg = ColorKt.Color(4292799974L);
        gold = ColorKt.Color(4289232927L);
        goldBg = ColorKt.Color(4294240974L);
        warn = ColorKt.Color(4290938652L);
        warnBg = ColorKt.Color(4294701011L);
    }

    /**
     * Each getter returns the stored long unchanged, with no conversion on the way out.
     */
    public static long getBg() {
        return bg;
    }

    public static long getBlue() {
        return blue;
    }

    public static long getBlueBg() {
        return blueBg;
    }

    public static long getGold() {
        return gold;
    }

    public static long getGoldBg() {
        return goldBg;
    }

    public static long getGreen() {
        return green;
    }

    public static long getGreenBg() {
        return greenBg;
    }

    public static long getHair() {
        return hair;
    }

    public static long getHair2() {
        return hair2;
    }

    public static long getInk() {
        return ink;
    }

    public static long getInk2() {
        return ink2;
    }

    public static long getInk3() {
        return ink3;
    }

    public static long getInk4() {
        return ink4;
    }

    public static long getRed() {
        return red;
    }

    public static long getRedPress() {
        return redPress;
    }

    public static long getSurface() {
        return surface;
    }

    public static long getSurface2() {
        return surface2;
    }

    public static long getSurface3() {
        return surface3;
    }

    public static long getWarn() {
        return warn;
    }

    public static long getWarnBg() {
        return warnBg;
    }
}
