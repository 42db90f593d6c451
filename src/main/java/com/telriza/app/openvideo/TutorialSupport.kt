/*
 * What the tutorial screens (VideoPlayerLauncher.kt) call: the palette and font names they read
 * as functions, their page header, and the video models under the names they use
 * (OvVideoItem / OvVideoDetail are the video API's list item and detail).
 */
package com.telriza.app.openvideo

import androidx.compose.runtime.Composable
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.PageHeader
import com.telriza.app.ui2.V4Fonts

object TutorialPalette {
    fun accent() = AppPalette.accent
    fun accentDark() = AppPalette.redDeep
    fun gold() = AppPalette.gold
    fun ink() = AppPalette.ink
    fun ink2() = AppPalette.ink2
    fun muted() = AppPalette.muted
    fun faint() = AppPalette.ink4
    fun bg() = AppPalette.bg
}

object TutorialFonts {
    fun display() = V4Fonts.serif
    fun numeric() = V4Fonts.mono
}

@Composable
fun TutorialHeader(title: String, subtitle: String? = null, onBack: () -> Unit) =
    PageHeader(title, subtitle, onBack, trailing = null)

typealias VideoItem = OvVideoItem
typealias VideoDetail = OvVideoDetail

/** The column name a list card shows; the list fills it from the column the video came with. */
var OvVideoItem.cate_name: String
    get() = cateName ?: ""
    set(value) { cateName = value }

val OvVideoDetail.nickname: String? get() = teacher
val OvVideoDetail.content: String? get() = intro

/** The video the list opened, as the detail screen reads it. */
var CurrentVideo.title: String
    get() = videoTitle
    set(value) { videoTitle = value }
var CurrentVideo.cover: String?
    get() = videoCover
    set(value) { videoCover = value }
