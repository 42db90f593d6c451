/*
 * Splash dismissal: holds the splash for 700 ms, fades its alpha to zero over 300 ms, then marks
 * it gone.
 */
package com.telriza.app

suspend fun splashFadeAction(
    splashAlpha: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    splashGone: androidx.compose.runtime.MutableState<Boolean>,
) {
    kotlinx.coroutines.delay(700)
    splashAlpha.animateTo(0f, androidx.compose.animation.core.tween(300))  // 透底露页
    // If animateTo is cancelled, this line is never reached and the flag stays false.
    splashGone.value = true   // 开屏落幕——进正片
}
