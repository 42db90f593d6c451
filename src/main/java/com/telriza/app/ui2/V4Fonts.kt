/*
 * The Kotlin object form of V4Fonts.java (which stays out of the build): the same three font
 * families. Kotlin callers read them as properties; the @JvmStatic getters keep the Java names
 * (getSerifFamily() ...) for the decompiled Java callers.
 */
package com.telriza.app.ui2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.telriza.app.FontRes

object V4Fonts {
    private val V4SerifFamily = FontFamily(Font(FontRes.noto_serif_sc, FontWeight.Normal), Font(FontRes.noto_serif_sc_bold, FontWeight.Bold))
    private val V4MonoFamily = FontFamily(Font(FontRes.jetbrains_mono, FontWeight.Normal), Font(FontRes.jetbrains_mono_bold, FontWeight.Bold))
    private val V4SansFamily = FontFamily(Font(FontRes.noto_sans_sc, FontWeight.Normal), Font(FontRes.noto_sans_sc_bold, FontWeight.Bold))

    @JvmStatic fun getSerifFamily(): FontFamily = V4SerifFamily
    @JvmStatic fun getMonoFamily(): FontFamily = V4MonoFamily
    @JvmStatic fun getSansFamily(): FontFamily = V4SansFamily
    @JvmStatic fun getButtonFamily(): FontFamily = V4SansFamily

    // The families under the names the screens read them by: titles and display text in the
    // serif, digits in the mono, body text in the sans.
    @get:JvmName("serifFamilyValue") val serifFamily get() = V4SerifFamily
    @get:JvmName("monoFamilyValue") val monoFamily get() = V4MonoFamily
    @get:JvmName("sansFamilyValue") val sansFamily get() = V4SansFamily
    @get:JvmName("aliasSerifFamily") val SerifFamily get() = V4SerifFamily
    @get:JvmName("aliasMonoFamily") val MonoFamily get() = V4MonoFamily
    @get:JvmName("aliasserif") val serif get() = V4SerifFamily
    @get:JvmName("aliasdisplay") val display get() = V4SerifFamily
    @get:JvmName("aliasheading") val heading get() = V4SerifFamily
    @get:JvmName("aliasheadingFamily") val headingFamily get() = V4SerifFamily
    @get:JvmName("aliasTitle") val Title get() = V4SerifFamily
    @get:JvmName("aliastitleFamily") val titleFamily get() = V4SerifFamily
    @get:JvmName("aliasplateFamily") val plateFamily get() = V4SerifFamily
    @get:JvmName("aliasKai") val Kai get() = V4SerifFamily
    @get:JvmName("aliasmono") val mono get() = V4MonoFamily
    @get:JvmName("aliasDigits") val Digits get() = V4MonoFamily
    @get:JvmName("aliasnumber") val number get() = V4MonoFamily
    @get:JvmName("aliasNumberFamily") val NumberFamily get() = V4MonoFamily
    @get:JvmName("aliassans") val sans get() = V4SansFamily
    @get:JvmName("aliasbody") val body get() = V4SansFamily
    @get:JvmName("aliaslabel") val label get() = V4SansFamily
    @get:JvmName("aliaslatin") val latin get() = V4SansFamily
}

/** The title font of the screens (the serif). */
val titleFontFamily: FontFamily get() = V4Fonts.serifFamily
fun titleFontFamily(): FontFamily = V4Fonts.serifFamily
/** Prices and degree readouts in the mono digits. */
val priceFontFamily: FontFamily get() = V4Fonts.monoFamily
fun degreeFontFamily(): FontFamily = V4Fonts.monoFamily
