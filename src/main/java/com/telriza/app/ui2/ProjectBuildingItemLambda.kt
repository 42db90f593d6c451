/*
 * Renders one building row as a composable lambda. It casts the item to BuildingDto and builds the
 * title and subtitle from the selected project name and the building. It then shows the row
 * through OptionItem, always marked as selected.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.camera.CameraInitAction
import com.telriza.app.luopanapi.BuildingDto

/**
 * 建筑条目, 始终以选中样式显示.
 */
class ProjectBuildingItemLambda(
    val selectedProjectName: MutableState<String>
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(building: Any?) {
            // An item that is not a BuildingDto, including null, throws ClassCastException here.
            val dto = building as BuildingDto
            val name = formatProjectName(selectedProjectName.value, dto)
            val subtitle = describeRecords(dto)
            // 点击回调只创建一次并在重组间复用
            val onClick = remember { CameraInitAction(12) }
            // Unlike the list row, selection is fixed and the click action does not depend on the
            // building.
            OptionItem(
                building = dto,
                title = name,
                subtitle = subtitle,
                isSelected = true,
                null,
                onClick = onClick
            )
    }
}
