package com.telriza.app.screens;

import com.telriza.app.FontResources;

public final class FontFamilies {
    /**
     * Each family pairs a regular font resource with its _bold file. All three are built once at
     * class load, and the accessors always return those same instances.
     */
    private static final t1.o_2 V4SerifFamily = new t1.t_2(A1.h_2.g(new t1.n_2[]{t1.s_2.a(FontResources.noto_serif_sc, text.font.B_2.e), t1.s_2.a(FontResources.noto_serif_sc_bold, text.font.B_2.h)}));
    private static final t1.o_2 V4MonoFamily = new t1.t_2(A1.h_2.g(new t1.n_2[]{t1.s_2.a(FontResources.jetbrains_mono, text.font.B_2.e), t1.s_2.a(FontResources.jetbrains_mono_bold, text.font.B_2.h)}));
    private static final t1.o_2 V4SansFamily = new t1.t_2(A1.h_2.g(new t1.n_2[]{t1.s_2.a(FontResources.noto_sans_sc, text.font.B_2.e), t1.s_2.a(FontResources.noto_sans_sc_bold, text.font.B_2.h)}));

    public static t1.o_2 monoFamily() {
        return V4MonoFamily;
    }

    public static t1.o_2 sansFamily() {
        return V4SansFamily;
    }

    public static t1.o_2 serifFamily() {
        return V4SerifFamily;
    }
}
