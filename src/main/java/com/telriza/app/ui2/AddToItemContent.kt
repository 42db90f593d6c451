package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.book.PageActionHandler
import com.telriza.app.tfdm.DimensionSystem

private class AddToItemContent(
    private val addTo: MutableState<DimensionSystem?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        ComposeWidgets.addMeasureButton(ComposeWidgets.getTbRed(), remember { PageActionHandler(13, addTo) })
    }
}
