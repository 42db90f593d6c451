/*
 * Builds flow-row content that shows one toggle chip per building in the shared list, followed by
 * an add button. Selecting a chip writes that building's id into the shared selection. The add
 * button only raises a flag in shared state. The list and the selection are both read from
 * MutableState, so changes to either recompose the chips.
 */
package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.BuildingDto

/**
 * 建筑列表：逐项显示建筑芯片（分类·名称），末尾带 "＋ 添加建筑" 按钮。
 */
private fun buildingListContent(
    buildings: MutableState<List<BuildingDto>>,
    selectedBuildingId: MutableState<Long?>,
    showAddBuilding: MutableState<Boolean>,
): @Composable FlowRowScope.() -> Unit = {
    buildings.value.forEach { b ->
        val label = if (b.name.isNotBlank() && b.name != b.category)
            "${b.category}·${b.name}" else b.category
        // The handler is keyed on the whole building object, so a changed entry gets a fresh
        // lambda capturing its id.
        val onClick = remember(b) { { selectedBuildingId.value = b.id } }
        // The label is category·name, or the category alone when the name is blank or repeats it.
        // For example, 阳宅 with 主楼 gives "阳宅·主楼", and 阳宅 with 阳宅 gives "阳宅".
        ToggleChip(label, selectedBuildingId.value == b.id, onClick)
    }
    val addModifier = Modifier.clip(RoundedCornerShape(10.dp))
        .background(AppPalette.surface2, RectangleShape)
        .border(1.dp, AppPalette.red, RoundedCornerShape(10.dp))
    val onShowAddBuilding = remember { { showAddBuilding.value = true } }
    Box(
        modifier = addModifier.clickable(onClick = onShowAddBuilding)
            .padding(horizontal = 14.dp, vertical = 10.dp),
    ) {
        // Tapping only sets showAddBuilding to true. The building list is not touched here.
        Text("＋ 添加建筑", color = AppPalette.red, fontSize = 13.sp)
    }
}
