/*
 * Fetches the setup data for one start time through ZeriApiClient and maps the JSON reply into a
 * QimenParser.DingJu. An error result is passed back unchanged. On success, stems and branches
 * come from the nested "ganzhi" object, while the void fields, the three method pairs and the
 * horse palace come from the top level. Missing string keys become empty strings, and short or
 * missing pair arrays become "" to 0.
 */
package com.telriza.app.rike

import almanac.OrientationListener
import almanac.QiMenSiZhu
import org.json.JSONObject

/**
 * #取定局
 * @param time 起局时间
 * @return 请求结果
 */
fun dingJuFetch(time: String): ZeriApiClient.ApiResult<QimenParser.DingJu> {
    // Province and city are fixed, so only the time changes between calls.
    val params = mapOf("time" to time, "province" to "北京", "city" to "北京")
    return when (val response = ZeriApiClient.requestJson("Index/Com/beijingshi_dingju", params)) {
        is ZeriApiClient.ApiResult.Err -> response
        is ZeriApiClient.ApiResult.Ok -> {
            val data = response.data
            // A missing "ganzhi" object is replaced by an empty one, so every gz lookup yields an
            // empty string.
            val ganzhi = data.optJSONObject("ganzhi") ?: JSONObject()
            fun gz(key: String) = ganzhi.optString(key)
            // The month branch is stored twice, once in sizhu and once as monthZhi, which
            // paipanFetch sends as "yue". maGong is empty when "maxing" has no label in guaLabels.
            ZeriApiClient.ApiResult.Ok(
                QimenParser.DingJu(
                    time = time,
                    sizhu = QiMenSiZhu(
                        yearGan = gz("ganzhi_year_gan"),
                        yearZhi = gz("ganzhi_year_zhi"),
                        monthGan = gz("ganzhi_month_gan"),
                        monthZhi = gz("ganzhi_month_zhi"),
                        dayGan = gz("ganzhi_day_gan"),
                        dayZhi = gz("ganzhi_day_zhi"),
                        hourGan = gz("ganzhi_hour_gan"),
                        hourZhi = gz("ganzhi_hour_zhi"),
                        dayKong = data.optString("rikong"),
                        hourKong = data.optString("shikong")
                    ),
                    monthZhi = gz("ganzhi_month_zhi"),
                    hourGanZhi = gz("ganzhi_hour"),
                    chaibu = QimenParser.parsePair(data.optJSONArray("chaibu")),
                    zhirun = QimenParser.parsePair(data.optJSONArray("zhirun")),
                    futou = QimenParser.parsePair(data.optJSONArray("futou")),
                    shikongGong = QimenParser.collectGua(data, "shikong_gua", "shikong"),
                    rikongGong = QimenParser.collectGua(data, "rikong_gua", "rikong"),
                    maGong = OrientationListener.guaLabels[data.optString("maxing")].orEmpty()
                )
            )
        }
    }
}
