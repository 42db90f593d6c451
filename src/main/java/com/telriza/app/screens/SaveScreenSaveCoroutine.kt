/*
 * Saves the current screen's result into a project and building, first creating both when a new
 * project was requested, then makes that project the current selection and navigates away. The
 * invoke extension reads the chosen source's points and angles from screen-wide state objects, and
 * issues one saveSettings call whose fields depend on the source. Creation must run in order: the
 * project via callWithRetry, then the building with the returned project id, then the record with
 * both ids. Failures are reported through saveError. For camera and disc sources, a pending photo
 * is uploaded against the new record id after a successful save.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.geo.GeoMath
import com.telriza.app.geo.MagneticDeclination
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PendingPhotoStore
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.luopanapi.ProjectSaveSuspend
import com.telriza.app.luopanapi.RecordPhotoCoroutine
import com.telriza.app.member.MembershipManager
import kotlinx.coroutines.CoroutineScope
import app.tables.DirectionUtils
import app.tables.NeedleReading
import app.tables.PlateKind

/**
 * 「保存到…」流程：可选新建（项目数上限检查 + 新建项目 + 新建建筑）→ 把本次结果写入所选项目/建筑。
 */
internal class SaveScreenSaveCoroutine(
    private val needNewProj: Boolean,
    private val repo: LuopanRepository,
    private val source: String,
    private val saveCat: String,
    private val saveSub: String,
    private val type: String,
    private val ctx: Context,
    private val nav: NavActions,
    private val saveError: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val newProjName: MutableState<String>,
    private val newProjNote: MutableState<String>,
    private val newBuildingCat: MutableState<String>,
    private val newBuildingName: MutableState<String>,
    private val selectedProjectId: MutableState<Long?>,
    private val selectedBuildingId: MutableState<Long?>,
    private val noteText: MutableState<String>,
    private val projects: MutableState<List<ProjectDto>>,
    private val selectedProjectName: MutableState<String>,
) {
    /**
     * Being a member extension on CoroutineScope, this is callable only where both this instance
     * and a scope are receivers. Every early return, as well as the normal end, sets saving to
     * false, so the busy state is cleared on each failure path and on success.
     */
    suspend operator fun CoroutineScope.invoke() {
        var pid: Long
        var bid: Long?
        if (needNewProj) {
            // 新建项目受当前档位的项目数上限约束，超限时提示开通会员并中止
            val limit = MembershipManager.getTierLimit()
            // The quota check runs only once membership data is loaded; a negative limit skips it.
            // The count comes from the project list, and null data counts as zero. For example, a
            // limit of 1 with one existing project gives 1 >= 1, which selects the free-tier
            // message; a limit of 5 with 5 projects selects the "5 projects" message.
            if (MembershipManager.isLoaded() && limit >= 0) {
                val list = repo.fetchDefault().data
                val cnt = list?.size ?: 0
                if (cnt >= limit) {
                    saveError.value = if (limit <= 1) "免费版最多创建 1 个项目，请到「我的·会员中心」开通 VIP"
                    else "已达 ${limit} 个项目上限，开通 SVIP 即可不限数量"
                    saving.value = false
                    return
                }
            }
            // 取来源点位，新建项目时带上坐标
            val raw = when (source) {
                "stake" -> SurveyState2.rawA
                "azstake" -> MeasureState.rawBase
                "measure_az" -> CompassSaveState.rBase
                // 圆盘：用保存页的经纬度
                "luopan_zuo", "luopan_az" -> Pair(DraftFormState.saveLat, DraftFormState.saveLon)
                else -> CompassSelectionState.rawA
            }
            // If the source point is null, the new project is created with null coordinates.
            val rawLat = raw?.first
            val rawLon = raw?.second

            // A blank note is sent as null rather than as an empty string.
            val pidRes = repo.callWithRetry(ProjectSaveSuspend(repo, null, saveCat, saveSub, newProjName.value, if (newProjNote.value.isBlank()) null else newProjNote.value, rawLat, rawLon, null))
            if (!pidRes.isSuccess) { saveError.value = pidRes.message ?: "新建项目失败"; saving.value = false; return }
            pid = pidRes.data!!.id
            // The building name is trimmed, and a blank name falls back to the building category
            // text.
            val bRes = repo.createBuilding(null, pid, newBuildingCat.value, newBuildingName.value.trim().ifBlank { newBuildingCat.value })
            if (!bRes.isSuccess) { saveError.value = bRes.message ?: "新建建筑失败"; saving.value = false; return }
            bid = bRes.data!!.id
        } else {
            // Without a new project, a selected project id is required, and the !! throws if it is
            // null; the building id may stay null.
            pid = selectedProjectId.value!!
            bid = selectedBuildingId.value
        }
        // 只有 >0 的建筑 id 随记录提交，否则不带建筑
        val res = when (source) {
            "luopan_zuo" -> {
                // 圆盘（坐）：预填度数及其地盘标签 + 保存点经纬度
                val prefill = DraftFormState.prefillDeg
                // The label is the DI-plate label for the prefilled degree, and it is null when
                // nothing was prefilled.
                val zuoLbl = prefill?.let { DirectionUtils.degreeLabel(PlateKind.DI, it.toDouble()).text }
                repo.saveSettings(pid, type, "圆盘", bid?.takeIf { it > 0L },
                    magDeg = prefill?.toDouble(),
                    label = zuoLbl,
                    latB = DraftFormState.saveLat, lonB = DraftFormState.saveLon,
                    note = if (noteText.value.isBlank()) null else noteText.value)
            }
            "luopan_az" -> {
                // 圆盘（方位）：预填度数 + 保存点经纬度，不带标签
                val prefill = DraftFormState.prefillDeg
                repo.saveSettings(pid, type, "圆盘", bid?.takeIf { it > 0L },
                    magDeg = prefill?.toDouble(),
                    latB = DraftFormState.saveLat, lonB = DraftFormState.saveLon,
                    note = if (noteText.value.isBlank()) null else noteText.value)
            }
            "azstake" -> {
                // 方位放线：目标磁方位、真北方位、基点磁偏角、基点/落点与评级
                val pRaw = MeasureState.rawBase
                val target = MeasureState.targetAzMagDeg
                // Declination is computed at the base point. The quality level prefers the placed
                // point's rating and falls back to the base rating.
                repo.saveSettings(pid, type, "方位放线", bid?.takeIf { it > 0L },
                    magDeg = target, trueDeg = MeasureState.targetTrueBearing,
                    declination = pRaw?.let { MagneticDeclination.magneticDeclination(it.first, it.second) },
                    latA = pRaw?.first, lonA = pRaw?.second,
                    latB = MeasureState.placed?.first, lonB = MeasureState.placed?.second,
                    qualityLevel = (MeasureState.qualPlaced ?: MeasureState.qualBase)?.id,
                    note = if (noteText.value.isBlank()) null else noteText.value)
            }
            "camera_az" -> {
                // 相机量方位：只存磁方位与目标点
                val yw = CompassSaveState.azMagDeg; val tgt = CompassSaveState.rTgt
                repo.saveSettings(pid, type, "相机", bid?.takeIf { it > 0L },
                    magDeg = yw,
                    latB = tgt?.first, lonB = tgt?.second,
                    note = if (noteText.value.isBlank()) null else noteText.value)
            }
            "stake" -> {
                // 坐向放线：目标坐度、真北方位、磁偏角、坐/向两点、评级与距离
                val zuo = SurveyState2.targetZuoDeg
                val nsa = SurveyState2.rawA
                val decl = nsa?.let { MagneticDeclination.magneticDeclination(it.first, it.second) }
                val labelStk = zuo?.let { NeedleReading.needleLabel(it) }
                // The B point is the actually placed point when one exists, otherwise the planned
                // target.
                val pB = SurveyState2.placedB ?: SurveyState2.targetB
                repo.saveSettings(pid, type, "坐向放线", bid?.takeIf { it > 0L },
                    magDeg = zuo, trueDeg = SurveyState2.targetTrueBearing, declination = decl,
                    label = labelStk,
                    latA = nsa?.first, lonA = nsa?.second, latB = pB?.first, lonB = pB?.second,
                    qualityLevel = (SurveyState2.qualPlaced ?: SurveyState2.qualA)?.id,
                    distance = SurveyState2.distM,
                    note = if (noteText.value.isBlank()) null else noteText.value)
            }
            "measure_az" -> {
                // 量方位：磁/真方位、磁偏角、基/目标两点、评级与基线距
                val rb = CompassSaveState.rBase; val rt = CompassSaveState.rTgt
                // Distance is sent only when both base and target points exist; otherwise it is
                // null.
                val dis = if (rb != null && rt != null) GeoMath.haversineDistance(rb.first, rb.second, rt.first, rt.second) else null
                repo.saveSettings(pid, type, "测量", bid?.takeIf { it > 0L },
                    magDeg = CompassSaveState.azMagDeg, trueDeg = CompassSaveState.azTrueBearing, declination = CompassSaveState.azDecl,
                    label = null,
                    latA = rb?.first, lonA = rb?.second, latB = rt?.first, lonB = rt?.second,
                    qualityLevel = CompassSaveState.qualBase?.id, distance = dis,
                    note = if (noteText.value.isBlank()) null else noteText.value)
            }
            else -> {
                // Any other source, including "measure", reads the two selection points here, and
                // only the exact string "left-right" switches the mode.
                val leftRight = CompassSelectionState.baselineMode == "left-right"
                val pr = CompassSelectionState.rawA
                val xr = CompassSelectionState.rawB
                // If either point is missing, only the method name, building and note are saved,
                // with no angles or coordinates.
                if (pr == null || xr == null) repo.saveSettings(pid, type, "测量", bid?.takeIf { it > 0L }, note = if (noteText.value.isBlank()) null else noteText.value)
                else {
                    val (px, py) = pr; val (xx, xy) = xr
                    var baseAz = GeoMath.initialBearing(px, py, xx, xy)   // 真北方位角（P₁→P₂）
                    // For example, a baseline bearing of 10° becomes 280° after adding 270°.
                    if (leftRight) baseAz = GeoMath.normalizeBearing(baseAz + 270.0)  // 左右模式：基线方位加 270°
                    // Declination is taken at the second point, while grid convergence below is
                    // taken at the first point.
                    val decl = MagneticDeclination.magneticDeclination(xx, xy)  // D
                    val gc = GeoMath.gridConvergence(px, py)              // γ
                    // Subtracting declination converts true to magnetic. For example, baseAz 280°
                    // with a declination of -5° gives 285°, and the front value is then 105°.
                    val magBaseZuoVal = GeoMath.normalizeBearing(baseAz - decl)  // 真→磁
                    val magFrontZuoVal = GeoMath.normalizeBearing(magBaseZuoVal + 180.0)
                    // The label is derived from the base (sitting) magnetic value, while magDeg
                    // below stores the opposite front value, and trueDeg is likewise the base
                    // bearing plus 180°.
                    val zuoLblVal = DirectionUtils.degreeLabel(PlateKind.DI, magBaseZuoVal).text
                    // 基线距（P₁→P₂）
                    val distM = GeoMath.haversineDistance(px, py, xx, xy)
                    repo.saveSettings(pid, type, "测量", bid?.takeIf { it > 0L },
                        magDeg = magFrontZuoVal, trueDeg = GeoMath.normalizeBearing(baseAz + 180.0),
                        declination = decl, gridConvergence = gc, label = zuoLblVal,
                        latA = px, lonA = py, latB = xx, lonB = xy,
                        qualityLevel = CompassSelectionState.qualA?.id, distance = distM,
                        note = if (noteText.value.isBlank()) null else noteText.value)
                }
            }
        }
        // A failed record save returns here, but the project and building created above are kept.
        if (!res.isSuccess) { saveError.value = res.message ?: "保存失败"; saving.value = false; return }
        // 相机量方位与圆盘保存成功后，上传待传照片并清空；上传失败不影响保存结果
        if (source == "camera_az" || source == "luopan_zuo" || source == "luopan_az") {
            // A missing record id becomes 0, and that skips the upload.
            val sid = res.data?.id ?: 0L
            val pb = PendingPhotoStore.bytes
            // runCatching swallows any upload exception, so upload problems do not change the
            // saved result or the later navigation.
            if (sid > 0 && pb != null) runCatching {
                repo.callWithRetry(RecordPhotoCoroutine(sid, pb, "image/jpeg", "${System.currentTimeMillis()}.jpg", repo, null))
            }
            // The pending photo is cleared whether or not it was uploaded.
            PendingPhotoStore.bytes = null
        }
        // 把本次保存的项目设为当前项目；列表里没有时按新建/已选信息构造
        val proj = projects.value.firstOrNull { it.id == pid } ?: ProjectDto(id = pid, category = if (needNewProj) saveCat else "", subCategory = if (needNewProj) saveSub else "", name = if (needNewProj) newProjName.value else selectedProjectName.value)
        CurrentSelection.selectProject(proj)
        CurrentSelection.currentBuildingId = bid ?: 0L   // 0 表示无建筑
        saving.value = false
        // The toast text uses the project name and the record type string.
        Toast.makeText(ctx, "已保存到 ${proj.name}/$type", Toast.LENGTH_SHORT).show()
        // 测量、量方位、坐向放线、方位放线保存后切到项目页，其余返回上一页
        if (source == "measure" || source == "measure_az" || source == "stake" || source == "azstake") nav.goTab(NavGraph.TAB_PROJECT)
        else nav.pop()
    }
}
