/*
 * Builds three font families once, in the static block, each from a regular and a bold resource
 * paired with s1.B_2.e and s1.B_2.h, and returns them through plain getters.
 */
package com.telriza.app.ui2;

import com.telriza.app.FontRes;

public final class V4Fonts {
    private static final s1.o_2 V4MonoFamily;
    private static final s1.o_2 V4SansFamily;
    private static final s1.o_2 V4SerifFamily;

    static {
        // Each array goes through J4.a_2.b before s1.t_2 is built. All three families are set
        // before any getter can run, because static initialization finishes first.
        s1.n_2[] serifFonts = {s1.s_2.a(FontRes.noto_serif_sc, s1.B_2.e), s1.s_2.a(FontRes.noto_serif_sc_bold, s1.B_2.h)};
        V4SerifFamily = new s1.t_2(J4.a_2.b(serifFonts));
        s1.n_2[] monoFonts = {s1.s_2.a(FontRes.jetbrains_mono, s1.B_2.e), s1.s_2.a(FontRes.jetbrains_mono_bold, s1.B_2.h)};
        V4MonoFamily = new s1.t_2(J4.a_2.b(monoFonts));
        s1.n_2[] sansFonts = {s1.s_2.a(FontRes.noto_sans_sc, s1.B_2.e), s1.s_2.a(FontRes.noto_sans_sc_bold, s1.B_2.h)};
        V4SansFamily = new s1.t_2(J4.a_2.b(sansFonts));
    }

    public static final s1.o_2 getMonoFamily() {
        return V4MonoFamily;
    }

    public static final s1.o_2 getSansFamily() {
        return V4SansFamily;
    }

    public static final s1.o_2 getSerifFamily() {
        return V4SerifFamily;
    }
}
