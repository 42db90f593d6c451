/*
 * Lazy-list item drawing the add-measure row in the earth-section color; its action holds the
 * nullable DimensionSystem state addTo.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telriza.app.camera.CameraStateSetter
import com.telriza.app.tfdm.DimensionSystem

class AddToSectionItem(
    private val addTo: MutableState<DimensionSystem?>,
) : @Composable LazyItemScope.() -> Unit {

@Composable
override fun invoke(`$this$item`: LazyItemScope): Unit = run {
    L0.e_2.c(androidx.compose.foundation.layout.i_2.g(Modifier, 2))
    val color = getTbEarth()
    // With no key, one setter is made at first composition and kept for this item's lifetime.
    AddMeasureRow(color, remember { CameraStateSetter(21, addTo) })
}
}
