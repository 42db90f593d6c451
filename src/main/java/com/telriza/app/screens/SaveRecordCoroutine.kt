/*
 * Saves a reading for the current selection through updateSettings. On success it leaves the page;
 * on failure it shows the error and clears the saving flag.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository

private suspend fun saveRecordCoroutine(
    repo: LuopanRepository,
    saveType: String,
    gpsLat: Double?,
    deg: Double?,
    mountainLabel: String,
    gpsLon: Double?,
    finalNote: String,
    nav: NavActions,
    saveErr: MutableState<String>,
    saving: MutableState<Boolean>,
) {
    // pluFlag is "圆盘" whenever a GPS latitude exists and "手动" otherwise. A building id of 0 or
    // below is sent as null, for example 0 becomes null.
    val r = repo.updateSettings(
        id = CurrentSelection.currentId,
        tab = saveType,
        pluFlag = if (gpsLat != null) "圆盘" else "手动",
        buildingId = CurrentSelection.currentBuildingId.takeIf { it > 0 },
        lng = gpsLon,
        lat = gpsLat,
        angle = deg,
        knife = mountainLabel,
        note = finalNote,
    )
    if (r.isSuccess) {
        // saving stays true here because the page is closed.
        nav.pop()
    } else {
        saveErr.value = r.message ?: "保存失败"
        saving.value = false
    }
}
