/*
 * Turns dates into Chinese year-month-day text, reading only the first ten characters of the
 * trimmed input.
 */
package com.telriza.app.member

/**
 * 会员日期格式化。
 * "2026-06-11" → "2026年6月11日"(月 / 日去前导零); 不足 10 位或格式非法原样返回(trim 后)。
 */
object MemberDates {
    private val YMD = Regex("^\\d{4}-\\d{2}-\\d{2}$")

    fun formatChineseDate(date: String?): String {
        val s = (date ?: "").trim()
        if (s.length < 10) return s
        // Anything after ten characters, such as a time part, is dropped from the output.
        val ymd = s.substring(0, 10)
        if (!YMD.matches(ymd)) return s
        val year = ymd.substring(0, 4)
        // A "00" field would trim to empty, so it falls back to "0".
        val month = ymd.substring(5, 7).trimStart('0').ifEmpty { "0" }
        val day = ymd.substring(8, 10).trimStart('0').ifEmpty { "0" }
        return "${year}年${month}月${day}日"
    }
}
