/*
 * Loads a building's saved state with TfdmFetch and opens TFDM_MAIN only when the state is
 * non-blank and TfdmState.fromJson accepts it. The raw JSON string, not the parsed object, is
 * handed to TargetState.setRestoreState.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.TfdmFetch
import com.telriza.app.luopanapi.TfdmStateDto
import com.telriza.app.tfdm.TargetState
import com.telriza.app.tfdm.TfdmState

suspend fun OpenTfdmAction(
    repo: LuopanRepository,
    item: BuildingDto,
    ctx: Context,
    onPushPage: NavActions,
) {
    val result = repo.callWithRetry { com.telriza.app.luopanapi.TfdmFetch(item.id) }
    // Null data or a blank state becomes null here, so short-circuiting skips the parse check
    // below.
    val state = (result.data as TfdmStateDto?)?.state
        ?.takeIf { !it.isNullOrBlank() }
    // Only open when the stored state parses; otherwise the saved data could be overwritten.
    if (result.isSuccess && state != null && TfdmState.fromJson(state) != null) {
        TargetState.setRestoreState(state)
        onPushPage.push.navigate(V4Screen.TFDM_MAIN)
    } else {
        Toast.makeText(ctx, "该建筑的天父地母数据读取异常,已阻止打开以免覆盖", Toast.LENGTH_SHORT).show()
    }
}
