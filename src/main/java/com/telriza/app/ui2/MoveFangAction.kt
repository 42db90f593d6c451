/*
 * Moves a building to another project by saving it again under the target project id, keeping its
 * id, category and name. Any failure puts the error text in actionErr.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.Project
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavController

/**
 * 把建筑移动到目标项目，成功后切换到该项目并打开详情页
 */
private suspend fun MoveFangAction(
    repo: LuopanRepository,
    b: BuildingDto,
    target: Project,
    uiCtx: Context,
    nav: NavController,
    actionErr: MutableState<String?>
) {
    val r = repo.saveBuilding(id = b.id, projectId = target.id, category = b.category, name = b.name)
    if (r.isSuccess) {
        // 切换到目标项目，打开详情页
        Toast.makeText(uiCtx, "已移动到「${target.name}」", Toast.LENGTH_SHORT).show()
        // The shared selection is updated before any navigation, so the pages below are opened
        // with the target project already selected.
        AddBuildingState.selectProject(target)
        nav.goLauncher()
        nav.push(AppPage.F4_DETAIL)
    } else actionErr.value = r.error ?: "移动失败"
}
