package com.telriza.app.legacy

import androidx.compose.ui.graphics.Color
import com.telriza.app.ui2.AppColors

/** The text and surface colours the legacy case pages ask for by role, taken from AppColors. */
object LegacyColors {
    fun background(): Color = AppColors.bg
    fun accent(): Color = AppColors.red
    fun primaryText(): Color = AppColors.ink
    fun mutedText(): Color = AppColors.ink2
    fun softText(): Color = AppColors.ink3
    fun errorText(): Color = AppColors.ink3
    fun successText(): Color = AppColors.stateOk
}
