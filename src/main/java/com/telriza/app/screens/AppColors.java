/*
 * Holds ten fixed colours as packed long values, each built once by ColorKt.Color from an integer
 * literal when the class loads. Static getters return these precomputed values, so every caller
 * shares one definition per colour instead of building it again.
 */
package com.telriza.app.screens;

import A1.ColorKt;

public final class AppColors {
    /**
     * Singleton handle; the getters are static and work without it.
     */
    public static final AppColors INSTANCE = new AppColors();
    /**
     * All ten values are computed during class initialization, so the first call to any getter
     * builds every colour.
     */
    private static final long accent = ColorKt.Color(4290924066L);
    private static final long stroke = ColorKt.Color(4293583568L);
    private static final long gradTop = ColorKt.Color(4294967295L);
    private static final long gradBot = ColorKt.Color(4294964459L);
    private static final long fieldBg = ColorKt.Color(4293390321L);
    private static final long teal = ColorKt.Color(4281294190L);
    private static final long darkCard = ColorKt.Color(4280557339L);
    private static final long cmpTop = ColorKt.Color(4294965744L);
    private static final long cmpBot = ColorKt.Color(4294373085L);
    private static final long cmpEdge = ColorKt.Color(4293056964L);

    public static long getAccent() {
        return accent;
    }

    public static long getStroke() {
        return stroke;
    }

    public static long getGradTop() {
        return gradTop;
    }

    public static long getGradBot() {
        return gradBot;
    }

    public static long getFieldBg() {
        return fieldBg;
    }

    public static long getTeal() {
        return teal;
    }

    public static long getDarkCard() {
        return darkCard;
    }

    public static long getCmpTop() {
        return cmpTop;
    }

    public static long getCmpBot() {
        return cmpBot;
    }

    public static long getCmpEdge() {
        return cmpEdge;
    }
}
