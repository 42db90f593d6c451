/*
 * Adds a building to project pid. It then reloads the project's detail to refresh the building
 * list and select the new building. A failed add sets saveError and stops early.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

/**
 * 为项目添加建筑, 成功后刷新建筑列表并选中新建筑.
 */
suspend fun saveBuilding(
    repo: LuopanRepository,
    pid: Long,
    cat: String?,
    nm: String,
    buildings: MutableState<List<BuildingDto>>,
    selectedBuildingId: MutableState<Long?>,
    saveError: MutableState<String?>
) {
        // 1) 楼号: 名称为空白时用分类代替
        val number = if (!nm.isBlank()) nm else cat

        // 2) 保存
        val saved = repo.saveBuilding(null, pid, cat, number)
        if (!saved.isSuccess) {
            saveError.value = saved.errorMessage() ?: "添加建筑失败"
            return
        }

        // 3) 刷新项目详情 + 选中刚保存的建筑
        val detailResult = repo.getProjectDetail(pid)
        // If the reload fails, the list and selection stay as they were and no error is shown,
        // even though the building was saved.
        if (detailResult.isSuccess) {
            buildings.value = detailResult.data()?.buildings() ?: emptyList()
            val id = saved.data()?.id()
            // When the saved result has no id, the previous selection is kept.
            selectedBuildingId.value = id ?: selectedBuildingId.value
        }
}
