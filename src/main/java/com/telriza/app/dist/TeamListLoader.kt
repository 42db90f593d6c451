package com.telriza.app.dist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

/**
 * 团队列表滚动到最后一项时继续加载的协程体。
 */
fun TeamListLoader(
    items: SnapshotStateList<DistTeamItem>,
    loading: MutableState<Boolean>,
    page: MutableIntState,
    filter: MutableState<String>,
    total: MutableIntState,
    err: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    loadTeam(items, loading, page, filter, total, err, false)
}
