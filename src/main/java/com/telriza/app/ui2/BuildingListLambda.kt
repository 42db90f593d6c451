/*
 * Renders one entry of the building picker as a composable lambda. For a building it derives the
 * title and subtitle, compares its id with the selected id, and passes a cached click action to
 * OptionItem. For the other case it shows the create button, wired to showAddBuilding.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.book.ResetStateTask
import com.telriza.app.camera.CameraTask
import com.telriza.app.luopanapi.BuildingDto

/**
 * 建筑选择列表的条目: null 表示"新建建筑"入口, 否则显示建筑并标出当前选中项.
 */
class BuildingListLambda(
    val showAddBuilding: MutableState<Boolean>,
    val selectedProjectName: MutableState<String>,
    val selectedBuildingId: MutableState<Long?>
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(building: Any?) {
            if (building == null) {
                // "新建建筑"入口:
                val a = remember { ResetStateTask(14, showAddBuilding) }
                showCreateBuildingButton(null, onShowAdd = a)
            } else {
                val dto = building as BuildingDto
                val name = formatProjectName(selectedProjectName.value, dto)
                val subtitle = describeRecords(dto)
                // Reading the state here makes the row recompose when the selection changes. A
                // null selected id marks no row as active.
                val active = selectedBuildingId.value == dto.id
                // 建筑变化时重新创建点击回调
                val a = remember(dto) { CameraTask(dto, 7, selectedBuildingId) }
                OptionItem(
                    building = dto,
                    title = name,
                    subtitle = subtitle,
                    isSelected = active,
                    null,
                    onClick = a
                )
            }
    }
}
