/*
 * Moves building b into the target project by calling createBuilding with b's own id, target's id,
 * and b's category and name. On success it shows a short toast, selects target globally, resets
 * navigation to the launcher and pushes the detail page. On failure it writes the repository
 * message or a fallback into the error state.
 */
package com.telriza.app.screens

import android.content.Context
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import kotlinx.coroutines.CoroutineScope

/**
 * 把建筑 [b] 移到 [target] Project 下,
 * 成功后选中 [target] 并切到它的 F4Detail.
 */
class MoveFangContinuation(
    private val repo: LuopanRepository,
    private val b: BuildingDto,
    private val target: ProjectDto,
    private val uiCtx: Context,
    private val nav: NavActions,
    private val actionErr: androidx.compose.runtime.MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = repo.createBuilding(b.id, target.id, b.category, b.name)
        if (r.ok) {
            android.widget.Toast.makeText(uiCtx, "已移动到「${target.name}」", android.widget.Toast.LENGTH_SHORT).show()
            // 切到新 Project 的 F4Detail
            CurrentSelection.selectProject(target)
            nav.goLauncher()
            nav.push(PageId.F4_DETAIL)
        } else {
            actionErr.value = r.errorMessage ?: "移动失败"
        }
    }
}
