/*
 * Saves the current item's facing settings in a single repository call, built from the form state
 * and the captured readings, then either navigates back or reports the error. The saving flag is
 * cleared here only on failure, because success leaves the screen through onBack.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.LuopanRepository

/** 保存坐向:写入设置,成功后返回,失败时显示错误并结束保存状态。 */
class SaveFangCoroutine(
    private val repo: LuopanRepository,
    private val gpsLat: Double?,
    private val deg: Double?,
    private val ziLabel: String,
    private val gpsLon: Double?,
    private val nav: NavActions,
    private val fangType: MutableState<String>,
    private val note: MutableState<String>,
    private val saveErr: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val id = CurrentSelection.getCurrentId()
        // facingZuo 编码为 `标签@fangType`
        val fz = DraftFormState.xiangLabel + "@" + fangType.value
        // 有 GPS 记为圆盘,否则为手动
        val mode = if (gpsLat != null) "圆盘" else "手动"
        // 当前大运 id 不大于 0 时传 null
        val xing0 = CurrentSelection.getCurrentBuildingId()
        // Any building id of zero or less becomes null, so 0 is sent as null and 7 is sent as 7.
        val xingTri: Long? = xing0.takeIf { it > 0 }
        // 空白备注传 null
        val noteArg = note.value.ifBlank { null }
        val r = repo.updateSettings(
            id,
            facingZuo = fz,
            directionType = mode,
            buildingId = xingTri,
            dirModeVal = ziLabel,
            luopanDeg = deg,
            gpsLat = gpsLat,
            gpsLon = gpsLon,
            note = noteArg
        )
        if (r.isSuccess) {
            nav.onBack()
        } else {
            // When the result carries no message, the fixed fallback text is shown instead.
            saveErr.value = r.message ?: "保存失败"
            saving.value = false
        }
    }
}
