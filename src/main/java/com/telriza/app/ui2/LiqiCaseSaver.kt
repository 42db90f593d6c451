/*
 * Saves an outdoor case to the repository. It flattens the form into string-friendly fields, with
 * null values becoming empty strings, and adds a one-line summary. Both are serialized together
 * with the shared Gson instance and saved under the case name and scene label, and a toast then
 * reports success or failure.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import api.JsonProvider
import com.telriza.app.liqi.AnalysisResult
import com.telriza.app.liqi.AnalysisScope
import com.telriza.app.liqi.CaseRepository
import com.telriza.app.liqi.OutdoorCase
import control.Controller
import tables.MountainTable

/** 存为案例：把表单与摘要序列化为 JSON 交给案例仓库保存，并提示保存结果。 */
@Suppress("unused")
suspend fun liqiCaseSaver(
    scene: AnalysisScope,
    f: OutdoorCase,
    r: AnalysisResult,
    caseRepo: CaseRepository,
    ctx: Context,
) {
    val sceneLabel = when (scene) {
        AnalysisScope.SHUI -> "水法"
        AnalysisScope.SHAN -> "山法"
        else -> "来龙"
    }
    // The fenjin index is stored one-based, so an index of 0 is written as 第1分金.
    val formFields = mapOf(
        "name" to f.name,
        "sitMountain" to (f.sitMountain?.let { Controller.getOrNull(MountainTable, it) as String? } ?: ""),
        "fenjin" to (f.fenjin?.let { "第${it + 1}分金" } ?: ""),
        "lailong" to (f.lailong ?: ""),
        "laishui" to f.laishui,
        "qushui" to (f.qushui ?: ""),
        "peaks" to f.peaks,
        "manualDeg" to (f.manualDeg?.toString() ?: ""),
    )
    // A blank direction is replaced, so an empty direction in the SHAN scene gives "坐向未知 | 场景:山法".
    val summary = (r.direction.takeIf { it.isNotBlank() } ?: "坐向未知") + " | 场景:" + sceneLabel
    val gson = JsonProvider.gson()
    val payload = gson.toJson(mapOf("form" to formFields, "summary" to summary))
    val name = f.name.takeIf { it.isNotBlank() } ?: "未命名"
    // The save counts as done only if getOrNull yields a value and its isSuccess() is true; a
    // failed or null result shows the failure toast.
    val ok = caseRepo.save(name, sceneLabel, payload).getOrNull()?.isSuccess() == true
    Toast.makeText(ctx, if (ok) "已保存到理气案例" else "保存失败", Toast.LENGTH_SHORT).show()
}
