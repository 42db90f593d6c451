/*
 * Deletes building b through the retrying repository call. On success it clears the selection if
 * it pointed at b and increments the reload counter; otherwise it writes the repository message or
 * a fallback into the error state.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.BuildingDeleteCall
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 删除建筑 [b]; 若它正被选中则取消选中, 然后刷新列表.
 */
class DeleteBuildingContinuation(
    private val repo: LuopanRepository,
    private val b: BuildingDto,
    private val actionErr: androidx.compose.runtime.MutableState<String?>,
    private val selBuildingId: androidx.compose.runtime.MutableState<Long>,
    private val reloadKey: androidx.compose.runtime.MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actionErr.value = null
        val r = repo.callWithRetry(BuildingDeleteCall(repo, b.id, null))
        if (r.ok) {
            // 0 means no building is selected, so deleting the selected one (for example id 7
            // while the selection is 7) leaves nothing selected.
            if (selBuildingId.value == b.id) selBuildingId.value = 0L
            reloadKey.intValue += 1
        } else {
            actionErr.value = r.errorMessage ?: "删除建筑失败"
        }
    }
}
