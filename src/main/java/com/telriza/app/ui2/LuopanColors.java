/*
 * Keeps ten fixed color values as static constants and exposes them through static getters, so
 * INSTANCE is not needed to reach them. Each value is computed once by A0.c_2.c from a hex literal
 * when the class loads.
 */
package com.telriza.app.ui2;

public final class LuopanColors {
    public static final LuopanColors INSTANCE = new LuopanColors();
    private static final long accent = A0.c_2.c(0xFFC24E22L);
    private static final long stroke = A0.c_2.c(0xFFEAE2D0L);
    private static final long gradTop = A0.c_2.c(0xFFFFFFFFL);
    private static final long gradBot = A0.c_2.c(0xFFFFF4EBL);
    private static final long fieldBg = A0.c_2.c(0xFFE7EFF1L);
    private static final long teal = A0.c_2.c(0xFF2F5D6EL);
    private static final long darkCard = A0.c_2.c(0xFF241F1BL);
    /**
     * The cmp constants form their own group beside the grad pair, so changing one group leaves
     * the other untouched.
     */
    private static final long cmpTop = A0.c_2.c(0xFFFFF9F0L);
    private static final long cmpBot = A0.c_2.c(0xFFF6EEDDL);
    private static final long cmpEdge = A0.c_2.c(0xFFE2D9C4L);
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
