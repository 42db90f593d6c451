/*
 * Supplies a pointer-input handler that passes the pointer scope, plus a ScaleValueUpdater over
 * the shared scale and offset states, to a0.a_2.e.
 */
package com.telriza.app.shop

internal class SkuSheetScaleCoroutine(
    private val scale: androidx.compose.runtime.MutableFloatState,
    private val offset: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>
) : suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit {
    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        a0.a_2.e(
            scope,
            ScaleValueUpdater(scale, offset)
        )
    }
}
