/*
 * Builds the full chart for one setup and method. It takes the yin/yang label and chart number for
 * that method from the DingJu, calls one of two endpoints, then builds one palace per key, in
 * OrientationListener.palaceKeys order. The center key gets combined star, door and chart-title
 * text. The other keys carry star, door, stems and the duty-star, duty-door, void and horse flags.
 * Each palace's analysis lines are gathered into a QiMenDuan, and a palace with no lines adds no
 * group.
 */
package com.telriza.app.rike

import almanac.OrientationListener
import almanac.QiMenDuan
import almanac.QiMenDuanItem
import almanac.QiMenPalace
import almanac.QiMenResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * #取排盘
 * @param dj 定局数据
 * @param jufa 起局法
 * @return 请求结果
 */
fun paipanFetch(dj: QimenParser.DingJu, jufa: String): ZeriApiClient.ApiResult<QiMenResult> {
    // A method name that is not one of the three constants falls back to the chaibu pair inside
    // getPairByJufa.
    val (yinyang, juNumber) = dj.getPairByJufa(jufa)
    // Only the yinyang method uses paipan_two. Chaibu, zhirun and any other name use paipan_one.
    val path = "Index/Com/" + (if (jufa == QimenParser.JU_YINYANG)
        "paipan_two" else "paipan_one")
    val params = mapOf(
        "yinyang" to yinyang,
        "ju" to juNumber.toString(),
        "yue" to dj.monthZhi,
        "shicheng" to dj.hourGanZhi
    )

    // On error the function returns at once and nothing is parsed.
    val data = when (val response = ZeriApiClient.requestJson(path, params)) {
        is ZeriApiClient.ApiResult.Err -> return response
        is ZeriApiClient.ApiResult.Ok -> response.data
    }
    // Missing objects become empty ones, so the later reads give empty strings and null palace
    // objects.
    val qimen = data.optJSONObject("qimen") ?: JSONObject()
    val zhiban = data.optJSONObject("zhiban") ?: JSONObject()
    val xing = zhiban.optString("xing")
    val men = zhiban.optString("men")
    val xingText = zhiban.optString("xing_text")
    val menText = zhiban.optString("men_text")

    val palaces = ArrayList<QiMenPalace>(9)
    val duanList = ArrayList<QiMenDuan>(8)

    for (key in OrientationListener.palaceKeys) {
        val gong = qimen.optJSONObject(key)
        val value = gong?.optString("value").orEmpty()
        val label = OrientationListener.valueLabels[value].orEmpty()

        // The center is checked before the null test, so it always gets a center palace even when
        // its object is missing.
        if (key == "zhong5") {
            // trim drops the leading or trailing space when a part is empty.
            val zhongXing = buildString {
                append("天")
                append(xing)
                append(' ')
                append(OrientationListener.formatText(xingText))
            }.trim()
            val zhongMen = buildString {
                append(men)
                append("门 ")
                append(OrientationListener.formatText(menText))
            }.trim()
            val juTitle = buildString {
                append(yinyang)
                // A chart number outside juNames, such as the 0 from a missing pair, gives null,
                // and append writes it as the text null.
                append(OrientationListener.juNames.getOrNull(juNumber))
                append('局')
            }
            palaces += QiMenPalace(
                gong = value,
                fangwei = label,
                isCenter = true,
                centerFu = zhongXing,
                centerShi = zhongMen,
                centerJu = juTitle
            )
            continue
        }

        // A palace absent from the reply keeps only its value and direction label.
        if (gong == null) {
            palaces += QiMenPalace(gong = value, fangwei = label)
            continue
        }

        val jiuxing = gong.optString("jiuxing")
        val bamen = gong.optString("bamen")
        // The duty star matches when jiuxing contains the value, while the duty door needs an
        // exact match. Both flags need a non-empty duty value. A palace is void if it appears in
        // either void set.
        palaces += QiMenPalace(
            gong = value,
            fangwei = label,
            shen = gong.optString("zhifu"),
            men = bamen,
            xing = jiuxing,
            tianGan = QimenParser.joinArray(gong.optJSONArray("tiangan")),
            diGan = QimenParser.joinArray(gong.optJSONArray("digan")),
            isZhiFu = xing.isNotEmpty() && jiuxing.contains(xing),
            isZhiShi = men.isNotEmpty() && bamen == men,
            isKong = value in dj.shikongGong || value in dj.rikongGong,
            isMa = value == dj.maGong
        )

        // Each section may be an array or an object of arrays. Other types are skipped. Items
        // follow fenxiKeys order, then each object's own key order.
        val entries = gong.optJSONObject("fenxi")?.let { fenxi ->
            ArrayList<QiMenDuanItem>().also { items ->
                for (key2 in OrientationListener.fenxiKeys) {
                    when (val section = fenxi.opt(key2)) {
                        is JSONArray -> QimenParser.parseEntries(section, items)
                        is JSONObject -> section.keys().forEach { group ->
                            QimenParser.parseEntries(section.optJSONArray(group), items)
                        }
                    }
                }
            }
        } ?: emptyList()
        if (entries.isNotEmpty()) duanList += QiMenDuan(value, label, entries)
    }

    // code, success and message come from this reply, not the setup reply. The ju title is built
    // the same way as the center title.
    return ZeriApiClient.ApiResult.Ok(
        QiMenResult(
            code = data.optInt("code"),
            success = data.optBoolean("success"),
            message = data.optString("message"),
            qijufa = jufa,
            ju = buildString {
                append(yinyang)
                append(OrientationListener.juNames.getOrNull(juNumber))
                append('局')
            },
            sizhu = dj.sizhu,
            palaces = palaces,
            duanyu = duanList
        )
    )
}
