/*
 * Keeps ten fixed color values as static constants and exposes them through static getters, so
 * INSTANCE is not needed to reach them. Each value is computed once by ColorKt.Color from a hex literal
 * when the class loads.
 */
package com.telriza.app.ui2;

import androidx.compose.ui.graphics.ColorKt;

public final class LuopanColors {
    public static final LuopanColors INSTANCE = new LuopanColors();
    private static final long accent = ColorKt.Color(0xFFC24E22L);
    private static final long stroke = ColorKt.Color(0xFFEAE2D0L);
    private static final long gradTop = ColorKt.Color(0xFFFFFFFFL);
    private static final long gradBot = ColorKt.Color(0xFFFFF4EBL);
    private static final long fieldBg = ColorKt.Color(0xFFE7EFF1L);
    private static final long teal = ColorKt.Color(0xFF2F5D6EL);
    private static final long darkCard = ColorKt.Color(0xFF241F1BL);
    /**
     * The cmp constants form their own group beside the grad pair, so changing one group leaves
     * the other untouched.
     */
    private static final long cmpTop = ColorKt.Color(0xFFFFF9F0L);
    private static final long cmpBot = ColorKt.Color(0xFFF6EEDDL);
    private static final long cmpEdge = ColorKt.Color(0xFFE2D9C4L);
    /**
     * Each getter returns the cached long, so every call gives the same value with no extra work.
     */
    public static long getAccent() { return accent; }
    public static long getStroke() { return stroke; }
    public static long getGradTop() { return gradTop; }
    public static long getGradBot() { return gradBot; }
    public static long getFieldBg() { return fieldBg; }
    public static long getTeal() { return teal; }
    public static long getDarkCard() { return darkCard; }
    public static long getCmpTop() { return cmpTop; }
    public static long getCmpBot() { return cmpBot; }
    public static long getCmpEdge() { return cmpEdge; }
}
