package com.telriza.app;

/**
 * The fonts V4Fonts names through FontRes: the same ids as FontResources.
 */
public final class FontRes {
    public static int jetbrains_mono = FontResources.jetbrains_mono;
    public static int jetbrains_mono_bold = FontResources.jetbrains_mono_bold;
    public static int noto_sans_sc = FontResources.noto_sans_sc;
    public static int noto_sans_sc_bold = FontResources.noto_sans_sc_bold;
    public static int noto_serif_sc = FontResources.noto_serif_sc;
    public static int noto_serif_sc_bold = FontResources.noto_serif_sc_bold;
}
