/*
 * Builds the three-part expiry reminder text and defines today in the Asia/Shanghai zone. A
 * daysLeft of 0 selects the "today" wording, and any other value selects the "soon" wording.
 */
package com.telriza.app.member

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** 到期提醒：提醒文案生成与 Asia/Shanghai 时区的“今日”。静音与上次提醒状态见 [ExpiryRemindStore]。 */
internal object ExpiryRemindPolicy {
    data class Decision(val daysLeft: Int, val expiryKey: String, val text: Text)
    data class Text(val line1: String, val date: String, val hint: String)

    const val MAX_DAYS = 7
    const val DEBUG_EXTRA = "expiryRemindDebugDays"
    private val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")

    /** 按 Asia/Shanghai 时区取今日日期。 */
    fun today(): LocalDate = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZONE).toLocalDate()

    /**
     * 是否提醒：最晚到期的会员档（VIP/SVIP）在 0..[MAX_DAYS] 天内到期，且该到期未被静音、也未提醒过。
     * expiryKey 为 "等级@到期日"。
     */
    fun decide(status: MembershipStatus?, today: LocalDate, muted: Set<String>, lastKey: String?): Decision? {
        val grant = status?.grants.orEmpty()
            .filter { (it.level == "VIP" || it.level == "SVIP") && !it.endsAt.isNullOrBlank() && it.endsAt.length >= 10 }
            .maxByOrNull { it.endsAt!!.substring(0, 10) } ?: return null
        val end = runCatching { LocalDate.parse(grant.endsAt!!.substring(0, 10)) }.getOrNull() ?: return null
        val daysLeft = java.time.temporal.ChronoUnit.DAYS.between(today, end).toInt()
        if (daysLeft !in 0..MAX_DAYS) return null
        val key = grant.level + "@" + end
        if (key in muted || key == lastKey) return null
        return Decision(daysLeft, key, buildText(grant.level + " 会员", end, daysLeft))
    }

    fun buildText(planName: String, date: LocalDate, daysLeft: Int): Text {
        val first = planName.firstOrNull()
        // 以英文字母开头的名称前补一个空格
        val name = if (first != null && (first in 'A'..'Z' || first in 'a'..'z')) " $planName" else planName
        val line1 = "您的" + name + if (daysLeft == 0) "今天到期" else "即将到期"
        val hint = if (daysLeft == 0) {
            "今日为最后一日"
        } else {
            "尚余" + (if (daysLeft in 1..7) "一二三四五六七"[daysLeft - 1].toString() else "") + "日"
        }
        return Text(line1, "${date.year}年${date.monthValue}月${date.dayOfMonth}日", hint)
    }
}
