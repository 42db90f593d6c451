/*
 * The Kotlin object form of UiColors.java (which stays out of the build): the same colours and
 * links. Kotlin callers read each colour as a Color; the @JvmStatic getters keep the Java names
 * for the decompiled Java callers.
 */
package com.telriza.app.ui

import androidx.compose.ui.graphics.Color

object UiColors {
    @JvmStatic @get:JvmName("getMain") val main = Color(0xFFBF4842)
    @JvmStatic @get:JvmName("getGrayField") val grayField = Color(0xFFF2F2F2)
    @JvmStatic @get:JvmName("getGrayHint") val grayHint = Color(0xFFABABAB)
    @JvmStatic @get:JvmName("getGrayText") val grayText = Color(0xFF888888)
    // The same colours under the names the login pages read them by
    val accent get() = main
    val secondary get() = grayText
    val hint get() = grayHint
    val hintText get() = grayHint
    val hairline get() = grayField
    fun primary() = main
    fun muted() = grayText
    fun secondaryText() = grayText
    const val KEFU_IMAGE_URL = "https://media.example/kefu/kefu.jpg"
    const val PRIVACY_URL = "https://portal.example/luopanapi/legal/privacy"
    const val USER_AGREEMENT_URL = "https://portal.example/luopanapi/legal/agreement"
}
