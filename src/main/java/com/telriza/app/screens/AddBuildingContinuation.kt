/*
 * Creates a building under the globally selected project. On success it selects the new building
 * and bumps the reload counter so lists refresh. On failure it writes a message into the shared
 * error state.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 在当前 Project 下添加建筑; 成功后选中新建筑并刷新列表.
 */
class AddBuildingContinuation(
    private val repo: LuopanRepository,
    private val cat: String,
    private val nm: String,
    private val actionErr: androidx.compose.runtime.MutableState<String?>,
    private val selBuildingId: androidx.compose.runtime.MutableState<Long>,
    private val reloadKey: androidx.compose.runtime.MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any earlier error before the request so a stale message doesn't linger.
        actionErr.value = null
        val r = repo.createBuilding(null, CurrentSelection.currentId, cat, nm)
        if (r.ok) {
            // If the response carries no id, the current selection is kept as it is.
            val bid = r.data?.id ?: selBuildingId.value
            selBuildingId.value = bid
            reloadKey.intValue += 1
        } else {
            actionErr.value = r.errorMessage ?: "添加建筑失败"
        }
    }
}
