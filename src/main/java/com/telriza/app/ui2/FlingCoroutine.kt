/*
 * Installs horizontal drag handling on a pointer-input scope for a scale ruler. One
 * VelocityTracker is shared by the start, drag and end handlers. The drag handler moves the offset
 * by pxPerCm within half. The end handler gets the scope, the decay spec and the job state so it
 * can launch a fling. Cancelling a drag hands only the offset to AppStateLambda.
 */
package com.telriza.app.ui2

import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import com.telriza.app.AppStateLambda
import com.telriza.app.camera.CameraHelpLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class FlingCoroutine(
    private val flingJob: MutableState<Job?>,
    private val flingScope: CoroutineScope,
    private val pxPerCm: Float,
    private val offset: MutableState<Float>,
    private val half: Float,
) {

    suspend operator fun invoke(dragState: PointerInputScope) {
        val dx = VelocityTracker()
        // The friction multiplier 0.65 and absolute velocity threshold 0.1 decide how fast and
        // where the fling stops.
        val decay = FloatExponentialDecaySpec(0.65f, 0.1f)
        val callback = decay.generateDecayAnimationSpec<Float>()

        dragState.detectHorizontalDragGestures(
            onDragStart = CameraHelpLambda(dx, 2, flingJob),
            onDragEnd = StoragePermissionLambda(dx, flingScope, pxPerCm, callback, offset, half, flingJob),
            onDragCancel = AppStateLambda(17, offset),
            onHorizontalDrag = DragEndAction(dx, pxPerCm, offset, half),
        )
    }
}
