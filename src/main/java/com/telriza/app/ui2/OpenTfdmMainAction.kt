/*
 * Loads a building's project JSON, saves it to TfdmStorage and opens TFDM_MAIN, but only when the
 * call succeeded, the text is non-blank and it parses.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.tfdm.ProjectJson
import com.telriza.app.tfdm.TfdmStorage

internal suspend fun OpenTfdmMainAction(
    repo: LuopanRepository,
    building: BuildingDto,
    uiCtx: Context,
    nav: NavigationActions
) {
    val r = repo.callWithRetry { luopanTfdmGet(it, username, token, building.id) }
    val json = r.data?.json?.takeIf { it.isNotBlank() }
    // Only open when the stored data parses, so a broken payload cannot overwrite local data
    if (r.isSuccess && json != null && ProjectJson.parse(json) != null) {
        // Stored before navigating; a blank, failed or unparseable reply skips both steps and only
        // shows a toast.
        TfdmStorage.save(json)
        nav.push.navigate(AppPage.TFDM_MAIN)
    } else {
        Toast.makeText(uiCtx, "该建筑的天父地母数据读取异常,已阻止打开以免覆盖", Toast.LENGTH_SHORT).show()
    }
}
