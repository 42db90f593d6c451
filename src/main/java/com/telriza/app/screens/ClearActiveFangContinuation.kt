/*
 * Deletes the currently selected project with retry, then resets the global selection to id 0 with
 * an empty name and pops the navigation stack.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDeleteCall
import kotlinx.coroutines.CoroutineScope

/** 删除当前选中的 Project; 成功后清空 [CurrentSelection] 并返回上一页. */
class ClearActiveFangContinuation(
    private val repo: LuopanRepository,
    private val nav: NavActions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = repo.callWithRetry(ProjectDeleteCall(repo, CurrentSelection.currentId, null))
        // On failure nothing is reset and no navigation happens.
        if (r.ok) {
            CurrentSelection.currentId = 0L
            CurrentSelection.currentName = ""
            nav.pop()
        }
    }
}
