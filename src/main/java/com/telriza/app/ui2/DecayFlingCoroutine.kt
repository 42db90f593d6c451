/*
 * Animates the ruler offset with a decay fling that starts from the release velocity. Each frame
 * is written through FlingFrameHandler. The final offset is saved to ScaleSettings once the
 * animation ends.
 */
package com.telriza.app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import settings.ScaleSettings

internal class DecayFlingCoroutine(
    private val vx: Float,
    private val pxPerCm: Float,
    private val decay: DecayAnimationSpec<Float>,
    private val offset: MutableState<Float>,
    private val half: Float,
) {
    suspend operator fun invoke(flingScope: CoroutineScope) {
        val dx = Animatable(RulerScreens.readFloatValue(offset))
        // keep the visible window inside the 0..60000 scale
        val minValue = half
        // With half = 500 the bounds are 500..59500, and animateDecay stops early when it hits
        // either bound.
        val maxValue = 60000f - half
        dx.updateBounds(minValue, maxValue)
        dx.animateDecay(
            -vx / pxPerCm * 2f,
            decay,
            FlingFrameHandler(half, offset),
        )
        // If the coroutine is cancelled, animateDecay throws and this save is skipped.
        ScaleSettings.updateOffset(RulerScreens.readFloatValue(offset))
    }
}
