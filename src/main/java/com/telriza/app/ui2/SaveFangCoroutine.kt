/*
 * Writes the current direction reading into the active project through a single updateProject
 * call, then either pops the screen or reports the failure. Because it is a suspend invoke, it
 * must run inside a coroutine. saving is reset only on failure; on success the screen is popped
 * instead.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectSession
import androidx.compose.runtime.MutableState

private class SaveFangCoroutine(
    private val repo: LuopanRepository,
    private val gpsLat: Double?,
    private val deg: Double?,
    private val ziLabel: String,
    private val gpsLon: Double?,
    private val nav: NavigationActions,
    private val fangType: MutableState<String>,
    private val note: MutableState<String>,
    private val saveErr: MutableState<String?>,
    private val saving: MutableState<Boolean>
) {
    suspend operator fun invoke() {
                    val sess = CompassStore.sessionId()
                    // The tag joins the session id and the selected type, e.g. session "s1" and
                    // type "门" give "s1@门".
                    val tag = "$sess@${fangType.value}"
                    // 有 GPS 坐标 → 「圆盘」;否则 → 「手动」
                    val lunRule = if (gpsLat != null) "圆盘" else "手动"
                    // A building id of zero or below is sent as null.
                    val bid = ProjectSession.currentBuildingId.takeIf { it > 0 }
                    val res = repo.updateProject(
                        id = ProjectSession.getCurrentId(), fangWei = tag, lunRule = lunRule,
                        buildingId = bid,
                        ruduExactOverride = deg,
                        ziLabel = ziLabel,
                        lat = gpsLat, lon = gpsLon,
                        eventNote = note.value.takeIf { !it.isBlank() })
                    if (res.ok) nav.controller.pop() else {
                        // When the result carries no error text, a default failure message is
                        // shown.
                        saveErr.value = res.error ?: "保存失败"; saving.value = false
                    }
    }
}
