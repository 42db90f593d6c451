/*
 * The Kotlin object form of AppColors.java (which stays out of the build): the same colour tokens and
 * values. Kotlin callers read each token as a Color property; the @JvmStatic getters keep the
 * Java names (get<Token>() returning the packed long) for the decompiled Java callers.
 */
package com.telriza.app.screens

import androidx.compose.ui.graphics.Color

object AppColors {
    @JvmStatic @get:JvmName("getAccent") val accent = Color(0xFFC24E22)
    @JvmStatic @get:JvmName("getStroke") val stroke = Color(0xFFEAE2D0)
    @JvmStatic @get:JvmName("getGradTop") val gradTop = Color(0xFFFFFFFF)
    @JvmStatic @get:JvmName("getGradBot") val gradBot = Color(0xFFFFF4EB)
    @JvmStatic @get:JvmName("getFieldBg") val fieldBg = Color(0xFFE7EFF1)
    @JvmStatic @get:JvmName("getTeal") val teal = Color(0xFF2F5D6E)
    @JvmStatic @get:JvmName("getDarkCard") val darkCard = Color(0xFF241F1B)
    @JvmStatic @get:JvmName("getCmpTop") val cmpTop = Color(0xFFFFF9F0)
    @JvmStatic @get:JvmName("getCmpBot") val cmpBot = Color(0xFFF6EEDD)
    @JvmStatic @get:JvmName("getCmpEdge") val cmpEdge = Color(0xFFE2D9C4)
}
