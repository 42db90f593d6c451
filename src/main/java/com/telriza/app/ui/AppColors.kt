/*
 * The Kotlin object form of AppColors.java (which stays out of the build): the same colour tokens and
 * values. Kotlin callers read each token as a Color property; the @JvmStatic getters keep the
 * Java names (get<Token>() returning the packed long) for the decompiled Java callers.
 */
package com.telriza.app.ui

import androidx.compose.ui.graphics.Color

object AppColors {
    @JvmStatic @get:JvmName("getMain") val main = Color(0xFFBF4842)
    @JvmStatic @get:JvmName("getGrayField") val grayField = Color(0xFFF2F2F2)
    @JvmStatic @get:JvmName("getGrayHint") val grayHint = Color(0xFFABABAB)
    @JvmStatic @get:JvmName("getGrayText") val grayText = Color(0xFF888888)
    const val KEFU_IMAGE_URL = "https://cdn.example/kefu/kefu.jpg"
    const val PRIVACY_URL = "https://portal.example/api/legal/privacy"
    const val USER_AGREEMENT_URL = "https://portal.example/api/legal/agreement"
}
