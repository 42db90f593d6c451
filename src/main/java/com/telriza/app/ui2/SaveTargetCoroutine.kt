/*
 * Persists one measurement result to the backend and then moves the UI to where the user should
 * land next. It first resolves the target project and building: it either creates a new project
 * and its first building, or uses the current selection. Next it sends either a survey geometry
 * record or a `source`-specific project update, each built from a different shared state holder.
 * On success it writes the shared selection holders, shows a toast and navigates. Every failure
 * path sets `saveError`, clears `saving` and returns before any selection or navigation changes.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoDeclination
import com.telriza.app.geo.GeoMath
import com.telriza.app.luopanapi.AddBuildingState
import app.data.ApiResult
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.BuildingIdResult
import com.telriza.app.luopanapi.CreateProjectRequest
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MeasureStateHolder
import com.telriza.app.luopanapi.PhotoUploadRequest
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.SurveyGeometryCoroutine
import com.telriza.app.luopanapi.SurveyPoint
import com.telriza.app.member.MemberGate
import com.telriza.app.track.Track
import com.telriza.app.util.DegreeFormatter
import com.telriza.app.util.FormatHelper
import com.telriza.app.util.JsonEncoder
import com.telriza.app.util.UnitSystem

/**
 * The caller sets `saving` before calling, and every exit path sets it back to false. When
 * `needNewProj` is false, `selectedProjectId` must hold a value, because it is read with `!!`.
 * When `isSurvey` is true, `surveyMode` must be non-null.
 */
private suspend fun saveTargetCoroutine(
    curBuilding: BuildingDto?,
    needNewProj: Boolean,
    repo: LuopanRepository,
    source: String,
    pts: List<SurveyPoint>,
    saveCat: String,
    saveSub: String,
    isSurvey: Boolean,
    surveyMode: MeasureMode?,
    h: Double,
    surveyTypeStr: String,
    ctx: Context,
    type: String,
    curBuildingLabel: String,
    itemLabel: String,
    nav: NavController,
    pendingNewBuilding: MutableState<Pair<String, String>?>,
    saveError: MutableState<String?>,
    saving: MutableState<Boolean>,
    newProjName: MutableState<String>,
    newProjNote: MutableState<String>,
    selectedProjectId: MutableState<Long?>,
    selectedBuildingId: MutableState<Long?>,
    noteText: MutableState<String>,
    surveyName: MutableState<String>,
    surveyDefaultName: String,
    projects: MutableState<List<Project>>,
    selectedProjectName: MutableState<String>,
    locked: MutableState<Boolean>
) {
    // Category passed to `AddBuildingState` at the end. It defaults to "阳宅" when no current
    // building exists, and the new-project branch replaces it with the new building's category.
    var bldCat = curBuilding?.category ?: "阳宅"
    val projectId: Long
    val buildingId: Long?
    // 项目解析
    if (needNewProj) {
        // 新建项目 + 建第一栋
        val pending = pendingNewBuilding.value
        // Creating a project always requires a pending first building (category, alias) from the
        // caller. Without one, nothing is sent to the server.
        if (pending == null) { saveError.value = "请先新建第一栋建筑"; saving.value = false; return }
        // 新建项目前先检项目数上限
        val projLimit = MemberGate.projectLimit()
        // The project-count limit is checked only when `isVip()` is true and `projectLimit()` is
        // non-negative, so a negative limit skips the check. With a limit of 3 and 3 listed
        // projects, the second message is shown. If the list call returns no data, the count is
        // taken as 0.
        if (MemberGate.isVip() && projLimit >= 0) {
            val existing = (repo.listAll().data ?: emptyList()).size
            if (existing >= projLimit) {
                saveError.value = if (projLimit <= 1)
                    "免费版最多创建 1 个项目，请到「我的·会员中心」开通 VIP" else
                    "已达 $projLimit 个项目上限，开通 SVIP 即可不限数量"
                saving.value = false; return
            }
        }
        // 项目坐标 = 当前经纬度 (按 source 取对应点)
        val (projLat, projLon) = when (source) {
            "luopan_zuo", "luopan_az" -> Pair(FormStateHolder.saveLat, FormStateHolder.saveLon)
            "survey" -> Pair(pts.firstOrNull()?.lat, pts.firstOrNull()?.lon)
            "azstake" -> Pair(MeasureState2.rawBase?.first, MeasureState2.rawBase?.second)
            "stake" -> Pair(MeasureState.rawA?.first, MeasureState.rawA?.second)
            "measure_az" -> Pair(SaveState.rBase?.first, SaveState.rBase?.second)
            else -> Pair(RouteState.rawA?.first, RouteState.rawA?.second)
        }
        // The project's coordinates, chosen just above, come from whichever state holder matches
        // `source`; any unlisted source falls back to `RouteState.rawA`. Both values may be null.
        val code = newProjName.value.trim()
        val noteS = newProjNote.value.ifBlank { null }
        val pr = repo.callWithRetry(CreateProjectRequest(category = saveCat, subCategory = saveSub, name = code, note = noteS, lat = projLat, lon = projLon))
        if (!pr.isOk) { saveError.value = pr.errorMessage ?: "新建项目失败"; saving.value = false; return }
        Track.track("project_create", mapOf("from" to "save_measure"))
        // A successful create is expected to carry a `BuildingIdResult`, and the id is read from
        // it with a forced cast.
        val newProjId = (pr.data!! as BuildingIdResult).id
        projectId = newProjId

        val bCat = pending.first
        // A blank alias falls back to the building category, so ("阳宅", "  ") is saved with the
        // alias "阳宅". The same rule is repeated for the toast label further down.
        val bAlias = pending.second.trim().ifBlank { pending.first }
        val br = repo.saveBuilding(null, newProjId, bCat, bAlias, null)
        // If this fails, the function returns after the project has already been created on the
        // server.
        if (!br.isOk) { saveError.value = br.errorMessage ?: "新建建筑失败"; saving.value = false; return }
        buildingId = (br.data!! as BuildingIdResult).id

        // Keep building category for F4 detail nav
        bldCat = bCat
    } else {
        // When the existing selection is used, `buildingId` may be null. Survey saves reject that
        // case; other saves then send no building id.
        projectId = selectedProjectId.value!!
        buildingId = selectedBuildingId.value
    }

    val res: ApiResult<*>
    if (isSurvey) {
        // A survey save needs a real building: a null id counts as 0 and is rejected here.
        if ((buildingId ?: 0L) <= 0L) { saveError.value = "请先选择或新建一个建筑"; saving.value = false; return }
        val jjson = JsonEncoder()
        val geom = jjson.encode(pts)
        val first = pts.firstOrNull()
        // The base configuration is the first point's latitude, longitude and height, or an empty
        // JSON object when there are no points.
        val base = if (first != null) jjson.encode(mapOf("lat" to first.lat, "lon" to first.lon, "h" to first.height)) else "{}"
        val meas = jjson.encode(computeMeasurements(pts, surveyMode!!, h))
        val lastFix = pts.lastOrNull()?.fixType
        // Only fix type 4 on the last point is recorded as "FIX". Any other value, including null
        // from an empty point list, is recorded as "FLOAT".
        val method = if (lastFix == 4) "FIX" else "FLOAT"
        val fixMeta = jjson.encode(mapOf("fixType" to method, "ts" to System.currentTimeMillis()))
        val noteV = noteText.value.trim().ifBlank { null }
        // A blank survey name falls back to the default name supplied by the caller.
        val nameV = surveyName.value.trim().ifBlank { surveyDefaultName }
        res = repo.callWithRetry(SurveyGeometryCoroutine(projectId = projectId, buildingId = buildingId ?: 0L, type = surveyTypeStr, name = nameV, geometryJson = geom, baseConfigJson = base, measurementsJson = meas, fixMetaJson = fixMeta, note = noteV))
        // Save note separately if present
        if (res.isOk && noteV != null) {
            // The note is saved a second time through `saveMember`, using the id returned by the
            // survey save. This step is skipped when the result carries no positive id.
            val newBld = (res.data as? BuildingIdResult)?.id ?: 0L
            if (newBld > 0L) {
                // A failure here only shows a toast. `res` is still treated as a success, so
                // navigation continues.
                repo.saveMember(newBld, noteV).let { nr ->
                    if (!nr.isOk) { Toast.makeText(ctx, "已保存,但备注未写入:${nr.errorMessage ?: ""}", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    } else {
        // Only positive building ids are passed on; null or 0 becomes null.
        val updBid = buildingId?.takeIf { it > 0L }
        res = when (source) {
            "luopan_zuo" -> {
                val azTr = FormStateHolder.prefillDeg?.toDouble()
                // The text form of the same degree value is produced by `FormatHelper` with
                // `UnitSystem.DI`.
                val azMag = FormStateHolder.prefillDeg?.let { FormatHelper.format(UnitSystem.DI, it).text }
                val azLat = FormStateHolder.saveLat
                val azLon = FormStateHolder.saveLon
                val note = noteText.value.ifBlank { null }
                repo.updateProject(projectId, type, "圆盘", updBid, azTrue = azTr, azMag = azMag, tLat = azLat, tLon = azLon, note = note)
            }
            "luopan_az" -> {
                val azTr = FormStateHolder.prefillDeg?.toDouble()
                val lat = FormStateHolder.saveLat
                val lon = FormStateHolder.saveLon
                val note = noteText.value.ifBlank { null }
                repo.updateProject(projectId, type, "圆盘", updBid, azTrue = azTr, tLat = lat, tLon = lon, note = note)
            }
            "azstake" -> {
                val azMag = MeasureState2.targetAzMagDeg
                val trueAz = MeasureState2.targetTrueBearing
                // Declination is computed at the base point only when a base exists; otherwise
                // null is sent.
                val decl2 = MeasureState2.rawBase?.let { GeoDeclination.declination(it.first, it.second) }
                val bLat = MeasureState2.rawBase?.first
                val bLon = MeasureState2.rawBase?.second
                val bType2 = MeasureState2.placed?.first
                val bB2 = MeasureState2.placed?.second
                // The quality of the placed point takes precedence, with the base quality used
                // when no placed point exists.
                val q2 = (MeasureState2.qualPlaced ?: MeasureState2.qualBase)?.value?.toInt()
                val note = noteText.value.ifBlank { null }
                repo.updateProject(projectId, type, "方位放线", updBid, azTrue = azMag, trueAz = trueAz, decl = decl2, bLat = bLat, bLon = bLon, tLat = bType2, tLon = bB2, qual = q2, note = note)
            }
            "camera_az" -> {
                val azMag = SaveState.azMagDeg
                val bTrue2 = SaveState.rTgt?.first
                val bTrue2b = SaveState.rTgt?.second
                val note = noteText.value.ifBlank { null }
                repo.updateProject(projectId, type, "相机", updBid, azTrue = azMag, tLat = bTrue2, tLon = bTrue2b, note = note)
            }
            "stake" -> {
                val azTr = MeasureState.targetZuoDeg
                val trueAz = MeasureState.targetTrueBearing
                val decl2 = MeasureState.rawA?.let { GeoDeclination.declination(it.first, it.second) }
                val azMag = MeasureState.targetZuoDeg?.let { DegreeFormatter.format(it) }
                val bLat2 = MeasureState.rawA?.first
                val bLon2 = MeasureState.rawA?.second
                // The placed point B takes precedence over the planned target B for the target
                // coordinates.
                val bType2 = (MeasureState.placedB ?: MeasureState.targetB)?.first
                val bB2 = (MeasureState.placedB ?: MeasureState.targetB)?.second
                val q2 = (MeasureState.qualPlaced ?: MeasureState.qualA)?.value?.toInt()
                val dist = MeasureState.distM
                val note = noteText.value.ifBlank { null }
                repo.updateProject(projectId, type, "坐向放线", updBid, azTrue = azTr, azMag = azMag, decl = decl2, trueAz = trueAz, bLat = bLat2, bLon = bLon2, tLat = bType2, tLon = bB2, qual = q2, dist = dist, note = note)
            }
            "measure_az" -> {
                val rB = SaveState.rBase; val rT = SaveState.rTgt
                // Distance is computed only when both base and target points exist.
                val dist2 = if (rB != null && rT != null) GeoMath.distance(rB.first, rB.second, rT.first, rT.second) else null
                val azMag2 = SaveState.azMagDeg
                val tr2 = SaveState.azTrueBearing
                val decl2 = SaveState.azDecl
                val rbLat = rB?.first; val rbLon = rB?.second
                val rtLat = rT?.first; val rtLon = rT?.second
                val q2 = SaveState.qualBase?.value?.toInt()
                val note = noteText.value.ifBlank { null }
                repo.updateProject(projectId, type, "测量", updBid, azTrue = azMag2, trueAz = tr2, decl = decl2, bLat = rbLat, bLon = rbLon, tLat = rtLat, tLon = rtLon, qual = q2, dist = dist2, note = note)
            }
            else -> {
                // The route branch derives every angle from the two raw points A and B.
                val isLR = RouteState.axis == "left-right"
                val a = RouteState.rawA; val b = RouteState.rawB
                if (a != null && b != null) {
                    val float = GeoMath.bearing(a.first, a.second, b.first, b.second)
                    // With a left-right axis, the A→B bearing is rotated by 270°. For example, a
                    // bearing of 30° becomes 300°.
                    val dec_ = if (isLR) GeoMath.normalizeDeg(float + 270.0) else float
                    val dA_ = GeoDeclination.declination(b.first, b.second)
                    // The value from `GeoMath.convergence` at A is sent as the convergence field.
                    val trAz = GeoMath.convergence(a.first, a.second)
                    // The declination at B is subtracted from the (possibly rotated) bearing, and
                    // 180° is added for the sitting direction. For a bearing of 30° with no
                    // rotation and a declination of 5°, this gives magAz 25°, zuoTr 205° and bAz
                    // 210°.
                    val magAz = GeoMath.normalizeDeg(dec_ - dA_)
                    val zuoTr = GeoMath.normalizeDeg(magAz + 180.0)
                    val zuoDi = FormatHelper.format(UnitSystem.DI, magAz).text
                    val dist_ = GeoMath.distance(a.first, a.second, b.first, b.second)
                    val bAz = GeoMath.normalizeDeg(dec_ + 180.0)
                    val q2 = RouteState.qualA?.value?.toInt()
                    val note = noteText.value.ifBlank { null }
                    repo.updateProject(projectId, type, "测量", updBid, azTrue = zuoTr, azMag = zuoDi, decl = dA_, trueAz = bAz, convergence = trAz, bLat = a.first, bLon = a.second, tLat = b.first, tLon = b.second, qual = q2, dist = dist_, note = note)
                } else {
                    val note = noteText.value.ifBlank { null }
                    // Without both route points, only the note is saved.
                    repo.updateProject(projectId, type, "测量", updBid, note = note)
                }
            }
        }
        // Upload photo if pending (camera_az / luopan_zuo / luopan_az)
        if (res.isOk && (source == "camera_az" || source == "luopan_zuo" || source == "luopan_az")) {
            // The photo is attached to the id returned by the update, not to `projectId`.
            val resBid = (res.data as? BuildingIdResult)?.id ?: 0L
            val ph = MeasureStateHolder.pendingPhoto
            if (resBid > 0L && ph != null) {
                // `runCatching` discards any exception from the upload, so a failed photo never
                // fails the save.
                runCatching {
                    repo.callWithRetry(PhotoUploadRequest(projectId = resBid, jpeg = ph, mime = "image/jpeg", filename = "${System.currentTimeMillis()}.jpg"))
                }
            }
            // The pending photo is cleared whenever this block runs, even if there was no positive
            // id or the upload failed.
            MeasureStateHolder.pendingPhoto = null
        }
    }

    // One check covers both the survey path and the update path.
    if (!res.isOk) {
        saveError.value = res.errorMessage ?: "保存失败"; saving.value = false; return
    }

    // Parse project for local state
    var proj = projects.value.firstOrNull { it.id == projectId }
    // When the project is not in the loaded list, a minimal `Project` is built from the form
    // fields. For an existing project missing from the list, category and subcategory stay empty.
    if (proj == null) {
        // newly created or not in list yet, build minimal Project
        proj = Project(
            id = projectId,
            category = if (needNewProj) saveCat else "",
            subCategory = if (needNewProj) saveSub else "",
            name = if (needNewProj) newProjName.value.trim() else selectedProjectName.value
        )
    }
    val bAlias2 = if (needNewProj) pendingNewBuilding.value?.let { p -> p.second.trim().ifBlank { p.first } } ?: "" else curBuildingLabel
    // The shared selection is updated before `saving` is cleared, so later screens open on the
    // saved project and building, with 0 meaning no building.
    ProjectSelection.setSelection(proj.id, buildingId ?: 0L, proj.category, proj.subCategory, proj.name, bAlias2)
    AddBuildingState.selectProject(proj)
    AddBuildingState.setCurrentBuildingId(buildingId ?: 0L)
    AddBuildingState.setCurrentBuildingCategory(bldCat)
    BuildingContext.clear()
    saving.value = false
    Toast.makeText(ctx, "已保存到 ${proj.name} · $bAlias2 / $itemLabel", Toast.LENGTH_SHORT).show()
    // 后退语义
    if (isSurvey) {
        // After a survey save, the session's points, height input and save target are reset.
        RtkSessionState.points.clear()
        RtkSessionState.heightInput = ""
        // The lock flag is captured before `clearSaveTarget`, so the branch below uses the state
        // as it stood during the save.
        val wasLocked = locked.value
        RtkSessionState.clearSaveTarget()
        if (wasLocked) {
            // RTK锁定模式:清建筑归属 + 点列表,返回 RTK实时测量
            nav.popTo(AppPage.RTK_SURVEYS)
            return
        }
    }
    // If the detail page is already on the stack, the app returns to it. Otherwise it switches to
    // the project tab and opens the detail page fresh.
    if (nav.contains(AppPage.F4_DETAIL)) {
        nav.popTo(AppPage.F4_DETAIL)
    } else {
        nav.goTab(indexOfProjectTab())
        nav.push(AppPage.F4_DETAIL)
    }
}
