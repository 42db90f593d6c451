/*
 * Turns ISO-style date and date-time strings into Chinese display text. When the date part does
 * not match, it falls back to the trimmed input. formatDateTime reuses formatDate for the date and
 * for every fallback.
 */
package com.telriza.app.member

/** 日期格式化：ISO 日期/时间 → 中文“年月日”“点分”。 */
internal object DateFormatter {
    private val YMD = Regex("""^\d{4}-\d{2}-\d{2}$""")
    private val HM = Regex("""^\d{2}:\d{2}$""")

    /** 取前 10 位（yyyy-MM-dd）→ "YYYY年M月D日"；非法返回修剪后的原串。 */
    fun formatDate(iso: String?): String {
        val raw = iso.orEmpty().trim().toString()
        if (raw.length < 10) return raw
        val ymd = raw.substring(0, 10)
        if (!YMD.matches(ymd)) return raw
        val y = ymd.substring(0, 4)
        // Leading zeros are stripped, so 2024-03-05 becomes 2024年3月5日, and a field of all zeros
        // keeps a single 0.
        val m = ymd.substring(5, 7).trimStart('0').ifEmpty { "0" }
        val d = ymd.substring(8, 10).trimStart('0').ifEmpty { "0" }
        return "${y}年${m}月${d}日"
    }

    /** 取前 16 位（yyyy-MM-dd'T'HH:mm 或 yyyy-MM-dd HH:mm）→ "…年…月…日H点m分"（整分）；非法段退回 formatDate。 */
    fun formatDateTime(iso: String?): String {
        val raw = iso.orEmpty().trim().toString()
        if (raw.length < 16) return formatDate(raw)
        val ymd = raw.substring(0, 10)
        val sep = raw[10]
        val hm = raw.substring(11, 16)
        // Seconds and any zone suffix past index 16 are ignored, so 2024-03-05T09:07:30Z gives
        // 2024年3月5日9点7分.
        if (!YMD.matches(ymd) ||
            (sep != 'T' && sep != ' ') ||
            !HM.matches(hm)
        ) return formatDate(raw)
        val hh = hm.substring(0, 2).trimStart('0').ifEmpty { "0" }
        val mm = hm.substring(3, 5).trimStart('0').ifEmpty { "0" }
        return "${formatDate(ymd)}${hh}点${mm}分"
    }
}
