/*
 * Builds flow-row content with one toggle chip per building category; the chip matching the shared
 * state is selected, and tapping it stores that key.
 */
package com.telriza.app.v4

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 建筑类别选择行内容（阳宅/阴宅）。
 */
private fun buildingCategoryRowContent(
    newBuildingCat: MutableState<String>,
): @Composable FlowRowScope.() -> Unit = {
    listOf("阳宅", "阴宅").forEach { key ->
        val onClick = remember(key) { { newBuildingCat.value = key } }
        // The click lambda is remembered per key, so it is not rebuilt on recomposition.
        ToggleChip(key, newBuildingCat.value == key, onClick)
    }
}
