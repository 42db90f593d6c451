/*
 * Horizontal drag handling for a ruler. During the drag, offsetPx moves and a shared
 * VelocityTracker records speed; on release, the offset keeps moving with an exponential decay
 * clamped to the ruler's range. flingJob is shared among the callbacks.
 */
package com.telriza.app.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import com.telriza.app.help.CallbackDispatcher
import com.telriza.app.shop.StateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 尺标横向拖动：拖动时记录速度，松手后按指数衰减做惯性滑动。
 */
internal class LubanRulerGestures(
    private val flingJob: MutableState<Job?>,
    private val flingScope: CoroutineScope,
    private val pxPerCm: Float,
    private val offsetPx: MutableState<Float>,
    private val rulerWindowHalfPx: Float,
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        val tracker = VelocityTracker()
        // A friction of 0.65 is lower than the library default, so the fling carries further.
        // Motion stops below 0.1 units/s.
        val decay = exponentialDecay<Float>(frictionMultiplier = 0.65f, absVelocityThreshold = 0.1f)
        // By position, the callbacks are drag start, drag end, drag cancel and each horizontal
        // drag step. The start, drag and end callbacks share the same tracker.
        pointerScope.detectHorizontalDragGestures(
            CallbackDispatcher(tracker, 3, flingJob),
            LubanRulerDragEnd(tracker, flingScope, pxPerCm, decay, offsetPx, rulerWindowHalfPx, flingJob),
            StateAction(offsetPx, 13),
            LubanRulerDrag(tracker, pxPerCm, offsetPx, rulerWindowHalfPx),
        )
    }
}

/**
 * 松手后的惯性滑动，偏移限制在 [rulerWindowHalfPx, 60000 - rulerWindowHalfPx] 之间。
 */
internal class LubanRulerFling(
    private val vx: Float,
    private val pxPerCm: Float,
    private val decay: DecayAnimationSpec<Float>,
    private val offsetPx: MutableState<Float>,
    private val rulerWindowHalfPx: Float,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val animatable = Animatable(offsetPx.value)
        // With rulerWindowHalfPx=300, the offset stays within [300, 59700], and the decay stops
        // when it reaches a bound.
        animatable.updateBounds(rulerWindowHalfPx, 60000f - rulerWindowHalfPx)
        // This value is the initial velocity given to animateDecay. It has the opposite sign to
        // the drag and is scaled by 2/pxPerCm, so vx=1000 with pxPerCm=50 gives -40.
        val target = -vx / pxPerCm * 2f
        // Each animated frame is passed to LubanRulerDecayStep along with offsetPx.
        animatable.animateDecay(target, decay, LubanRulerDecayStep(rulerWindowHalfPx, offsetPx))
        m4.d_2.f(offsetPx.value)
    }
}
