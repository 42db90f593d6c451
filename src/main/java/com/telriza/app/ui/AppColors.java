/*
 * Holds four color values, computed once in the static block by A0.c_2.c from fixed literals and
 * exposed through static getters, alongside three link constants kept as plain strings.
 */
package com.telriza.app.ui;

public final class AppColors {
    public static final int $stable = 0;
    public static final AppColors INSTANCE;
    private static final long GrayField;
    private static final long GrayHint;
    private static final long GrayText;
    public static final String KEFU_IMAGE_URL = "https://cdn.example/kefu/kefu.jpg";
    private static final long Main;
    public static final String PRIVACY_URL = "https://portal.example/api/legal/privacy";
    public static final String USER_AGREEMENT_URL = "https://portal.example/api/legal/agreement";

    static {
        // Class initialization runs this block once, so the getters always see the computed values
        // rather than default zeros.
        AppColors appColors = new AppColors();
        INSTANCE = appColors;
        Main = A0.c_2.c(4290725954L);
        GrayField = A0.c_2.c(4294111986L);
        GrayHint = A0.c_2.c(4289440683L);
        GrayText = A0.c_2.c(4287137928L);
    }

    public static long getGrayField() {
        return GrayField;
    }

    public static long getGrayHint() {
        return GrayHint;
    }

    public static long getGrayText() {
        return GrayText;
    }

    public static long getMain() {
        return Main;
    }
}
