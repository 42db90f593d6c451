/*
 * Builds three font families once, in the static block, each from a regular and a bold resource
 * paired with the normal and bold weight, and returns them through plain getters.
 */
package com.telriza.app.ui2;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.telriza.app.FontRes;
import com.telriza.app.screens.ComposeBridge;

public final class V4Fonts {
    private static final FontFamily V4MonoFamily;
    private static final FontFamily V4SansFamily;
    private static final FontFamily V4SerifFamily;

    static {
        // Each array goes through asList before the family is built. All three families are set
        // before any getter can run, because static initialization finishes first.
        Font[] serifFonts = {ComposeBridge.font(FontRes.noto_serif_sc, FontWeight.Companion.getNormal()), ComposeBridge.font(FontRes.noto_serif_sc_bold, FontWeight.Companion.getBold())};
        V4SerifFamily = new FontListFontFamily(kotlin.collections.ArraysKt.asList(serifFonts));
        Font[] monoFonts = {ComposeBridge.font(FontRes.jetbrains_mono, FontWeight.Companion.getNormal()), ComposeBridge.font(FontRes.jetbrains_mono_bold, FontWeight.Companion.getBold())};
        V4MonoFamily = new FontListFontFamily(kotlin.collections.ArraysKt.asList(monoFonts));
        Font[] sansFonts = {ComposeBridge.font(FontRes.noto_sans_sc, FontWeight.Companion.getNormal()), ComposeBridge.font(FontRes.noto_sans_sc_bold, FontWeight.Companion.getBold())};
        V4SansFamily = new FontListFontFamily(kotlin.collections.ArraysKt.asList(sansFonts));
    }

    public static final FontFamily getMonoFamily() {
        return V4MonoFamily;
    }

    public static final FontFamily getSansFamily() {
        return V4SansFamily;
    }

    public static final FontFamily getSerifFamily() {
        return V4SerifFamily;
    }
}
