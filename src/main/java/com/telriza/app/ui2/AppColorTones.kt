package com.telriza.app.ui2

import androidx.compose.ui.graphics.Color

// The input cards read these tones under these names.
val AppColors.labelText: Color get() = AppColors.ink2
val AppColors.placeholderText: Color get() = AppColors.textHint
val AppColors.inputText: Color get() = AppColors.textPrimary

fun AppColors.getButtonBackground(): Color = AppColors.surface2

fun AppColors.getFieldBackground(): Color = AppColors.surface3
