/*
 * Holds font resource identifiers as public static, non-final int fields, one per font face.
 */
package com.telriza.app;

public final class FontResources {
    public static int jetbrains_mono = 2131296256;
    public static int jetbrains_mono_bold = 2131296257;
    public static int noto_sans_sc = 2131296258;
    public static int noto_sans_sc_bold = 2131296259;
    public static int noto_serif_sc = 2131296260;
    public static int noto_serif_sc_bold = 2131296261;
}
