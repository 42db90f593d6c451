/*
 * Defines eleven text sizes, each converted once by TextUnitKt.getSp into a packed long when the
 * class loads, on a singleton object. Static getters hand out the precomputed sizes so screens
 * share one scale.
 */
package com.telriza.app.screens;

import A1.TextUnitKt;

public final class AppTypography {
    public static final int $stable = 0;
    public static final AppTypography INSTANCE = new AppTypography();
    /**
     * Sizes range from 14 sp (caption, dataSm) to 32 sp (dataXl) and are fixed once the class
     * loads.
     */
    private static final long display = TextUnitKt.getSp(28);
    private static final long h1 = TextUnitKt.getSp(22);
    private static final long h2 = TextUnitKt.getSp(19);
    private static final long bodyLg = TextUnitKt.getSp(18);
    private static final long body = TextUnitKt.getSp(17);
    private static final long bodySm = TextUnitKt.getSp(15);
    /**
     * label is 16 sp, between bodySm at 15 and body at 17.
     */
    private static final long label = TextUnitKt.getSp(16);
    private static final long caption = TextUnitKt.getSp(14);
    private static final long dataXl = TextUnitKt.getSp(32);
    private static final long data = TextUnitKt.getSp(18);
    private static final long dataSm = TextUnitKt.getSp(14);

    public static long getDisplay() {
        return display;
    }

    public static long getH1() {
        return h1;
    }

    public static long getH2() {
        return h2;
    }

    public static long getBodyLg() {
        return bodyLg;
    }

    public static long getBody() {
        return body;
    }

    public static long getBodySm() {
        return bodySm;
    }

    public static long getCaption() {
        return caption;
    }
}
