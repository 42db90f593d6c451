/*
 * Sends the azimuth values and points held in CameraAzimuthStore to repo.updateProject for the
 * current project, using the name and building id from direct.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoMath
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectContext

// 保存方位测量结果：成功后清空会话与方位点并回到项目详情，失败则解除保存状态
internal suspend fun azimuthSaveContinuation(
    repo: LuopanRepository,
    direct: Triple<String, Long, String>,
    nav: NavigationActions,
    savingState: MutableState<Boolean>,
) {
    val base = CameraAzimuthStore.rBase
    val tgt = CameraAzimuthStore.rTgt

    // Distance is computed only when both base and target exist; otherwise null is sent.
    val dist = if (base != null && tgt != null) GeoMath.distance(base.first, base.second, tgt.first, tgt.second) else null

    // A building id of zero or below is sent as null.
    val result = repo.updateProject(
        projectId = ProjectContext.currentId,
        nm = direct.first,
        "测量",
        buildingId = direct.second.takeIf { it > 0 },
        azDeg = CameraAzimuthStore.azMagDeg,
        azTrue = CameraAzimuthStore.azTrueBearing,
        declination = CameraAzimuthStore.azDecl,
        baseLat = base?.first,
        baseLon = base?.second,
        tgtLat = tgt?.first,
        tgtLon = tgt?.second,
        baseQuality = CameraAzimuthStore.qualBase?.score,
        distance = dist,
    )
    // Axis points are kept; savingState is only reset on failure.
    if (result.success) {
        SessionState.reset()
        AxisPointStore.clearAzPts()
        nav.navigator.popTo(AppPage.F4_DETAIL)
    } else savingState.value = false
}
