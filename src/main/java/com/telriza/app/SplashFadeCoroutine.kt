/*
 * Runs the splash sequence in order, so splashGone becomes true only after the full fade finishes.
 */
package com.telriza.app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 启动页停留 700ms 后用 300ms 淡出，结束后标记启动页已移除。
suspend fun splashFade(splashAlpha: Animatable<Float, AnimationVector1D>, splashGone: MutableState<Boolean>) {
  delay(700)
  splashAlpha.animateTo(0f, tween(300))
  // If the coroutine is cancelled during the delay or fade, this line never runs and splashGone
  // stays false.
  splashGone.value = true
}
