/*
 * The Kotlin object form of TypeScale.java (which stays out of the build): the same text sizes, read
 * as TextUnit by the Kotlin callers; title and hint are the sizes the help pages name so.
 */
package com.telriza.app.ui2

import androidx.compose.ui.unit.sp

object TypeScale {
    val display = 28.sp
    val h1 = 22.sp
    val h2 = 19.sp
    val bodyLg = 18.sp
    val body = 17.sp
    val bodySm = 15.sp
    val label = 16.sp
    val caption = 14.sp
    val dataXl = 32.sp
    val data = 18.sp
    val dataSm = 14.sp
    val title = h2
    val hint = bodySm

    fun h2() = h2
    fun body() = body
    fun bodySm() = bodySm
}
