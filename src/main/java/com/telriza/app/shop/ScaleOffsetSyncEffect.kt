/*
 * Suspending extension that passes a ShopScrollUpdater built from the scale value and matrix state
 * to the receiver's o call.
 */
package com.telriza.app.shop

import A4.o
import androidx.compose.runtime.MutableState

suspend fun Z0.C_2.ScaleOffsetSyncEffect(
    scaleValue: u0.j0_2,
    matrix: MutableState<M0.c_2>,
) {
    this.o(
        ShopScrollUpdater(
            scaleValue = scaleValue,
            matrix = matrix,
        )
    )
}
