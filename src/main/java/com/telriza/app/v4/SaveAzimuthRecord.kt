/*
 * Reads the measurement values held in CompassSaveState and derives the distance between base and
 * target. It writes everything to the record identified by CurrentSelection.currentId. On success
 * it clears the session and the azimuth points, then pops back to the detail page. On failure it
 * only drops the saving flag.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoMath
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository

/**
 * 保存方位角测量记录，成功则重置状态并返回详情页。
 */
suspend fun saveAzimuthRecord(
    repo: LuopanRepository,
    direct: Triple<String, Long, String>,
    nav: NavActions,
    saving: MutableState<Boolean>,
) {
    val base = CompassSaveState.rBase
    val tgt  = CompassSaveState.rTgt
    // A distance is computed only when both points exist. Each pair is read as (lat, lng),
    // matching the baseLat and baseLng arguments below.
    val dist = if (base != null && tgt != null) {
        GeoMath.haversineDistance(base.first, base.second, tgt.first, tgt.second)
    } else null

    // Quality is sent as null when no base quality is set.
    val qualInt = CompassSaveState.qualBase?.code
    // A building id of zero or below becomes null, so the record is saved without a building.
    val res = repo.updateSettings(
        recordId        = CurrentSelection.currentId,
        projectName     = direct.first,
        direction       = "测量",
        buildingId      = direct.second.takeIf { it > 0 },
        azDeg           = CompassSaveState.azMagDeg,
        azBearing       = CompassSaveState.azTrueBearing,
        azDecl          = CompassSaveState.azDecl,
        baseLat         = base?.first,
        baseLng         = base?.second,
        targetLat       = tgt?.first,
        targetLng       = tgt?.second,
        quality         = qualInt,
        measuredDistance = dist,
    )
    if (res.isSuccess) {
        // Session state is cleared before navigation, so the detail page does not see stale
        // measurement data.
        RecordSession.reset()
        PointRegistry.clearAzPoints()
        nav.backStack.popTo(PageId.F4_DETAIL)
    } else {
        saving.value = false
    }
}
