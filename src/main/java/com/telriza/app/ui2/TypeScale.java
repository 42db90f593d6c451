/*
 * Holds the text size values, each computed once at class load by E2.p_2.r from an integer and
 * read through static getters.
 */
package com.telriza.app.ui2;

public final class TypeScale {
    public static final int $stable = 0;

    public static final TypeScale INSTANCE = new TypeScale();

    /**
     * The arguments descend from display at 28, through h1 22, h2 19, bodyLg 18, body 17, label 16
     * and bodySm 15, down to caption at 14.
     */
    private static final long display = E2.p_2.r(28);

    private static final long h1 = E2.p_2.r(22);

    private static final long h2 = E2.p_2.r(19);

    private static final long bodyLg = E2.p_2.r(18);
    private static final long body = E2.p_2.r(17);
    private static final long bodySm = E2.p_2.r(15);
    private static final long label = E2.p_2.r(16);
    private static final long caption = E2.p_2.r(14);
    /**
     * The data sizes reuse some of the text-size arguments: data matches bodyLg at 18 and dataSm
     * matches caption at 14. dataXl, at 32, has the largest argument in the set.
     */
    private static final long dataXl = E2.p_2.r(32);
    private static final long data = E2.p_2.r(18);
    private static final long dataSm = E2.p_2.r(14);

    public static long getBody() {
        return body;
    }

    public static long getBodyLg() {
        return bodyLg;
    }

    public static long getBodySm() {
        return bodySm;
    }

    public static long getCaption() {
        return caption;
    }

    public static long getDisplay() {
        return display;
    }

    public static long getH1() {
        return h1;
    }

    public static long getH2() {
        return h2;
    }
}
