/*
 * Fetches a building's saved state and, only on success with non-blank state, stores it in
 * TargetState and opens LIJI_MAIN; otherwise it shows a toast.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun OpenLijiMainAction(
    repo: LuopanRepository,
    building: BuildingDto,
    uiCtx: Context,
    nav: NavigationActions
) {
    val costR = repo.callWithRetry { luopanLijiGet(it, username, token, building.id) }
    val json = costR.data?.state?.takeIf { it.isNotBlank() }
    if (costR.isSuccess && json != null) {
        // Set before navigating so the destination finds it on entry.
        TargetState.setRestoreState(json)
        nav.push.navigate(AppPage.LIJI_MAIN)
    } else {
        Toast.makeText(uiCtx, "读取失败,请检查网络后重试", Toast.LENGTH_SHORT).show()
    }
}
