/*
 * Serializes an outdoor form plus a summary line into JSON, saves it as a named case through the
 * repository, then shows a toast with the outcome. Form fields are flattened to strings, with
 * empty strings standing in for missing values.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.liqi.LiqiService
import com.telriza.app.liqi.MOUNTAINS
import com.telriza.app.liqi.OutdoorForm
import com.telriza.app.liqi.OutdoorResult
import app.data.GsonProvider

suspend fun CaseArchiver(
    scene: LiqiScene,
    f: OutdoorForm,
    r: OutdoorResult,
    caseRepo: LiqiService,
    ctx: Context,
) {
    // Every scene other than SHUI and SHAN gets the third label.
    val sceneName = when (scene) {
        LiqiScene.SHUI -> "水法"
        LiqiScene.SHAN -> "山法"
        else -> "来龙"
    }
    val formMap: Map<String, Any> = mapOf(
        "name" to f.name,
        "sitMountain" to (f.sitMountainIdx?.let { MOUNTAINS.getOrNull(it.toInt()) } ?: ""),
        "fenjin" to (f.fenjinIdx?.let { "第${it.toInt() + 1}分金" } ?: ""),
        "lailong" to (f.lailongChar ?: ""),
        "laishui" to f.laishuiChars,
        "qushui" to (f.qushuiChar ?: ""),
        "peaks" to f.peakChars,
        "manualDeg" to (f.manualDeg?.toString() ?: ""),
    )
    val dir = r.paramLine.takeIf { it.isNotBlank() } ?: "坐向未知"
    val summary = "$dir | 场景:$sceneName"
    val json = GsonProvider.gson().toJson(
        mapOf("form" to formMap, "summary" to summary),
    )
    val name = f.name.takeIf { it.isNotBlank() } ?: "未命名"
    val saveResult = caseRepo.saveCase(name, sceneName, json)
    // Success requires an outer value whose isSuccess is true; an outer failure also counts as a
    // failed save.
    val msg = if (saveResult.getOrNull()?.isSuccess == true) "已保存到理气案例" else "保存失败"
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}
