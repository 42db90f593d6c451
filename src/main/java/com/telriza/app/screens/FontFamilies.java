/*
 * Builds three bundled font families (serif, mono and sans) once, when the class loads, each
 * pairing a normal-weight and a bold font resource. The accessor methods return these same three
 * objects. serif and mono are also exposed as public fields, so the field and the accessor yield
 * the identical instance.
 */
package com.telriza.app.screens;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.telriza.app.FontResources;

import java.util.Arrays;

public final class FontFamilies {
    private static final FontFamily V4SerifFamily = new FontListFontFamily(Arrays.asList(ComposeBridge.font(FontResources.noto_serif_sc, FontWeight.Companion.getNormal()), ComposeBridge.font(FontResources.noto_serif_sc_bold, FontWeight.Companion.getBold())));
    private static final FontFamily V4MonoFamily = new FontListFontFamily(Arrays.asList(ComposeBridge.font(FontResources.jetbrains_mono, FontWeight.Companion.getNormal()), ComposeBridge.font(FontResources.jetbrains_mono_bold, FontWeight.Companion.getBold())));
    private static final FontFamily V4SansFamily = new FontListFontFamily(Arrays.asList(ComposeBridge.font(FontResources.noto_sans_sc, FontWeight.Companion.getNormal()), ComposeBridge.font(FontResources.noto_sans_sc_bold, FontWeight.Companion.getBold())));
    /** The serif and mono families under the names the reader reads them by. */
    public static final FontFamily serif = V4SerifFamily;
    public static final FontFamily mono = V4MonoFamily;

    /**
     * Returns the same instance as the mono field.
     */
    public static FontFamily monoFamily() {
        return V4MonoFamily;
    }

    /**
     * The sans family has no field alias and is reachable only through this method.
     */
    public static FontFamily sansFamily() {
        return V4SansFamily;
    }

    public static FontFamily serifFamily() {
        return V4SerifFamily;
    }
}
