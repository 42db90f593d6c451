/*
 * Reopens a saved case. It fetches the case detail, takes the form object from its JSON payload
 * and writes an indoor or outdoor form into AppState2, then marks the view as saved and pushes the
 * query result page. A room key in the form selects the indoor path; otherwise the scene string
 * chooses the outdoor scene. Any exception thrown while parsing or converting is caught by
 * runCatching and turned into false, which shows an error toast instead of navigating.
 */
package com.telriza.app.screens

import android.widget.Toast
import app.tables.ChineseCharSource
import com.telriza.app.liqi.MountainDirections
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.telriza.app.liqi.IndoorForm
import com.telriza.app.liqi.LiqiCaseRecord
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.liqi.LiqiService
import com.telriza.app.liqi.OutdoorForm

/**
 * 打开已保存的案例：读取案例数据，恢复推算表单后跳到查询结果页。
 */
internal suspend fun openSavedCase(
    repo: LiqiService,
    rec: LiqiCaseRecord,
    ctx: android.content.Context,
    nav: NavController
) {
    // This is null when the call fails, when the response is not successful or when it has no
    // data; all three cases show the same toast.
    val detail = repo.getCase(rec.id).getOrNull()?.takeIf { it.isSuccess }?.data
    if (detail == null) {
        Toast.makeText(ctx, "打开失败，请稍后重试", Toast.LENGTH_SHORT).show()
        return
    }

    // A blank scene in the detail falls back to the scene stored on the record.
    val scene = detail.scene.ifBlank { rec.scene }
    val opened = run {
        runCatching {
            // return@run leaves the run block with false when the payload has no form object; a
            // malformed or non-object payload throws and also ends as false.
            val formObj = JsonParser.parseString(detail.payload).asJsonObject.getAsJsonObject("form")
                ?: return@run false
            // The key alone picks the indoor path, even if its value is blank; in that case the
            // room name falls back to scene.
            if (formObj.has("room")) {
                val room = formObj.findNonBlankValue("room") ?: scene
                AppState2.setScene(LiqiScene.INDOOR)
                AppState2.setIndoorRoom(room)
                // Sitting names become their position in ChineseCharSource.names, and an unknown
                // name gives null instead of -1; numbers that fail to parse also become null.
                AppState2.setIndoorForm(
                    IndoorForm(
                        room = room,
                        subject = formObj.findNonBlankValue("subject") ?: "某人",
                        birthYear = formObj.findNonBlankValue("birthYear")?.toIntOrNull(),
                        houseSit = formObj.findNonBlankValue("houseSit")
                            ?.let { ChineseCharSource.names.indexOf(it).takeIf { index -> index >= 0 } },
                        houseFenjin = formObj.findNonBlankValue("houseFenjin")?.let { parsePageIndex(it) },
                        roomFang = formObj.findNonBlankValue("roomFang"),
                        useSit = formObj.findNonBlankValue("useSit"),
                        manualDeg = formObj.findNonBlankValue("manualDeg")?.toDoubleOrNull(),
                        men = formObj.findNonBlankValue("men"),
                        chuang = formObj.findNonBlankValue("chuang"),
                        zaokou = formObj.findNonBlankValue("zaokou"),
                        useSitFenjin = formObj.findNonBlankValue("useSitFenjin")?.let { parsePageIndex(it) },
                        useSitManualDeg = formObj.findNonBlankValue("useSitManualDeg")?.toDoubleOrNull()
                    )
                )
                // Any indoor result from an earlier case is cleared; the outdoor path clears its
                // query result in the same way.
                AppState2.setIndoorResult(null)
            } else {
                // Any scene other than 山法 or 来龙, including a blank one, maps to LiqiScene.SHUI.
                AppState2.setScene(
                    when (scene) {
                        "山法" -> LiqiScene.SHAN
                        "来龙" -> LiqiScene.LAILONG
                        else -> LiqiScene.SHUI
                    }
                )
                // Null elements and blank strings are dropped, and a missing peaks array gives an
                // empty list.
                val savedPeaks = formObj.getAsJsonArray("peaks")
                    ?.mapNotNull { it.takeUnless { element -> element is JsonNull }?.asString }
                    ?.filter { it.isNotBlank() } ?: emptyList()
                // laishui may be stored either as an array or as one string; a non-blank string is
                // split by MountainDirections.splitMountains, and a blank one gives an empty list.
                val savedWaters = when (val raw = formObj["laishui"]) {
                    null, is JsonNull -> emptyList()
                    is JsonArray -> raw.mapNotNull { it.takeUnless { element -> element is JsonNull }?.asString }
                        .filter { it.isNotBlank() }
                    else -> raw.asString.takeIf { it.isNotBlank() }
                        ?.let { MountainDirections.splitMountains(it) } ?: emptyList()
                }
                // The restored outdoor form is stored here; a missing name defaults to 未命名.
                AppState2.setOutdoorResult(
                    OutdoorForm(
                        name = formObj.findNonBlankValue("name") ?: "未命名",
                        sitMountain = formObj.findNonBlankValue("sitMountain")
                            ?.let { ChineseCharSource.names.indexOf(it).takeIf { index -> index >= 0 } },
                        fenjin = formObj.findNonBlankValue("fenjin")?.let { parsePageIndex(it) },
                        manualDeg = formObj.findNonBlankValue("manualDeg")?.toDoubleOrNull(),
                        lailong = formObj.findNonBlankValue("lailong"),
                        qushui = formObj.findNonBlankValue("qushui"),
                        peaks = savedPeaks,
                        laishui = savedWaters
                    )
                )
                AppState2.setOutdoorQueryResult(null)
            }
            true
        }.getOrDefault(false)
    }

    // The saved-view flag is set before the push, so it is already in AppState2 when the result
    // page is added.
    if (opened) {
        AppState2.setViewingSaved(true)
        nav.push(PageId.LIQI_QUERY_RESULT)
    } else {
        Toast.makeText(ctx, "案例数据异常，无法打开", Toast.LENGTH_SHORT).show()
    }
}
