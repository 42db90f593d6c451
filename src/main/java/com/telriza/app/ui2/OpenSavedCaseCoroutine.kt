/*
 * Opens a saved case from the server: it loads the case by record id, parses its JSON form and
 * writes the restored input into InputHolder, then marks it as a saved view and pushes the query
 * result screen. A form with a room key is rebuilt as an indoor chart, and any other form as an
 * outdoor case whose scene comes from the case kind. A load failure and a parse failure each stop
 * with their own toast before anything is pushed.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.telriza.app.liqi.AnalysisScope
import com.telriza.app.liqi.CaseRepository
import com.telriza.app.liqi.ChartInfo
import com.telriza.app.liqi.LiqiRecord
import com.telriza.app.liqi.OutdoorCase
import compass.MountainNames

suspend fun loadAndOpenSavedCase(repo: CaseRepository, rec: LiqiRecord, ctx: Context, nav: V4Navigator) {
    // 从服务端拉完整案例 JSON, 还原表单后进入结果页
    val r = repo.loadCase(rec.id)
    // Null when the request failed, when the response reports no success, or when it carries no
    // data.
    val case = r.getOrNull()?.takeIf { it.isSuccess }?.data
    if (case == null) {
        Toast.makeText(ctx, "打开失败，请稍后重试", Toast.LENGTH_SHORT).show()
        return
    }
    // A blank kind falls back to the record name; in the outdoor branch, any kind other than 山法 or
    // 来龙 selects SHUI.
    val kind = case.kind.ifBlank { rec.name }
    val json = case.json
    // 任何异常 -> parsed=false
    val parsed = runCatching {
        val root = JsonParser.parseString(json).asJsonObject
        // A missing form makes the parse count as failed rather than opening an empty case.
        val form = root.getAsJsonObject("form") ?: return@runCatching false
        if (form.has("room")) {
            // 内盘
            val roomName = form.str("room") ?: kind
            InputHolder.scene = AnalysisScope.INDOOR
            InputHolder.indoorRoom = roomName
            val chartName = form.str("subject") ?: "某人"
            val year = form.str("birthYear")?.toIntOrNull()
            val sitName = form.str("houseSit")
            // A name not found in MountainNames.list() gives null instead of index -1.
            val sitIdx = sitName?.let { name ->
                MountainNames.list().indexOf(name).takeIf { it >= 0 }
            }
            val houseFen = form.str("houseFenjin")?.let { s -> parseFenjin(s) }
            val roomFang = form.str("roomFang")
            val userSit = form.str("useSit")
            val useSitDeg = form.str("manualDeg")?.toDoubleOrNull()
            val men = form.str("men")
            val chuang = form.str("chuang")
            val zaokou = form.str("zaokou")
            val fenjinIdx = form.str("useSitFenjin")?.let { s -> parseFenjin(s) }
            val fenjinUseDeg = form.str("useSitManualDeg")?.toDoubleOrNull()
            InputHolder.indoorForm = ChartInfo(
                room = roomName, sub = chartName, year = year,
                houseSitIdx = sitIdx, houseFenjin = houseFen, roomFang = roomFang,
                userSit = userSit, useSitDeg = useSitDeg,
                men = men, chuang = chuang, zaokou = zaokou,
                fenjinSitIdx = fenjinIdx, fenjinSitDeg = fenjinUseDeg)
            // Drops any result left over from an earlier form.
            InputHolder.indoorResult = null
        } else {
            // 外盘
            InputHolder.scene = when (kind) {
                "山法" -> AnalysisScope.SHAN
                "来龙" -> AnalysisScope.LAILONG
                else -> AnalysisScope.SHUI
            }
            val rawPeaks = form.getAsJsonArray("peaks")
                ?.mapNotNull { if (it is JsonNull) null else it.asString }
                ?.filterNot { it.isBlank() }.orEmpty()
            // laishui may be absent, an array or a single string: ["", "a", null] becomes ["a"], a
            // lone "a" becomes ["a"], and a blank string becomes an empty list.
            val rawWater: List<String> = when (val elem = form.get("laishui")) {
                null, is JsonNull -> emptyList()
                is JsonArray -> elem.asJsonArray.mapNotNull { if (it is JsonNull) null else it.asString }
                    .filterNot { it.isBlank() }
                else -> elem.asString.takeIf { it.isNotBlank() }?.let { listOf(it) }.orEmpty()
            }
            val of = OutdoorCase(
                chartName = form.str("name") ?: "未命名",
                sitIndex = form.str("sitMountain")?.let { name -> MountainNames.list().indexOf(name).takeIf { it >= 0 } },
                fenjinIndex = form.str("fenjin")?.let { s -> parseFenjin(s) },
                lailong = form.str("lailong"),
                lsPeaks = rawPeaks,
                laishuiDir = form.str("qushui"),
                laishuiList = rawWater,
                sitManualDeg = form.str("manualDeg")?.toDoubleOrNull(),
            )
            InputHolder.form = of
            InputHolder.outdoorResult = null
        }
        // Reaching this point means every read succeeded; any exception thrown above, such as from
        // a root that is not an object, turns into false through getOrDefault.
        true
    }.getOrDefault(false)

    if (!parsed) {
        Toast.makeText(ctx, "案例数据异常，无法打开", Toast.LENGTH_SHORT).show()
        return
    }
    // Set only after a successful parse, just before the result route is pushed.
    InputHolder.viewingSaved = true
    nav.push(V4Route.LIQI_QUERY_RESULT)
}
