/*
 * Holds color resource identifiers as public static, non-final int fields, one per named color.
 */
package com.telriza.app;

public final class ColorResources {
    public static int black_32 = 2131099682;
    public static int black_33 = 2131099683;
    public static int gray_69 = 2131099709;
    public static int main_color = 2131099712;
    public static int main_color_alpha40 = 2131099713;
    public static int main_color_alpha_20 = 2131099714;
    public static int white = 2131099754;
}
