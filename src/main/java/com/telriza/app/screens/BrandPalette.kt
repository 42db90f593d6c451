/*
 * The Kotlin object form of BrandPalette.java (which stays out of the build): the same brushes,
 * read as Brush by the Kotlin callers, with the static getters the Java callers use. The 135°
 * capsule runs from the top-left corner to the bottom-right one, the 90° bar from left to right.
 */
package com.telriza.app.screens

import androidx.compose.ui.graphics.Brush

object BrandPalette {
    @JvmStatic @get:JvmName("getGoldCapsule")
    val goldCapsule: Brush = Brush.linearGradient(0f to AppPalette.goldLight, 0.6f to AppPalette.goldSoft, 1f to AppPalette.goldDeep)
    @JvmStatic @get:JvmName("getGoldBar")
    val goldBar: Brush = Brush.horizontalGradient(0f to AppPalette.goldLight, 1f to AppPalette.goldSoft)
    @JvmStatic @get:JvmName("getBrand")
    val brand: Brush = Brush.linearGradient(listOf(AppPalette.redCoral, AppPalette.redBrand))
}
