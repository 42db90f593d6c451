/*
 * Checks the membership rules: buildText forms the three lines of an expiry notice, and decide
 * chooses whether to remind from a status, today, the muted keys and the last key shown.
 * ExpiryRemindStore keeps a capped list of muted keys per user, and groupByType sorts plans into
 * VIP, SVIP and bundle lists. Only the store touches the app context; the rest are pure functions.
 */
package com.telriza.app.member

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MemberRulesTest {
    @Test
    fun expiryTextSaysTodayOnTheLastDayAndCountsTheDaysBefore() {
        // Zero days left gives the today wording and the full date.
        val today = ExpiryRemindPolicy.buildText("SVIP", LocalDate.of(2026, 3, 5), 0)
        assertEquals("您的 SVIP今天到期", today.line1)
        assertEquals("2026年3月5日", today.date)
        assertEquals("今日为最后一日", today.hint)
        // Three days left reads 尚余三日; the tier name is put into the first line.
        assertEquals("尚余三日", ExpiryRemindPolicy.buildText("会员", LocalDate.of(2026, 3, 8), 3).hint)
    }

    @Test
    fun expiryIsRemindedFromSevenDaysToTheLastDayOnceAndNotWhenMuted() {
        val today = LocalDate.of(2026, 3, 1)
        // Builds a VIP status with one grant ending at the given time.
        fun status(end: String) = MembershipStatus(effectiveTier = "VIP", grants = listOf(MGrant("VIP", endsAt = end)))
        // 2026-03-09 is eight days after 03-01, outside the seven-day window, so there is no
        // reminder.
        assertEquals(null, ExpiryRemindPolicy.decide(status("2026-03-09"), today, emptySet(), null))
        // The time of day is dropped: 03-08T23:00 counts as 03-08, seven days left, keyed
        // tier@date.
        val d = ExpiryRemindPolicy.decide(status("2026-03-08T23:00:00"), today, emptySet(), null)!!
        assertEquals(7, d.daysLeft)
        assertEquals("VIP@2026-03-08", d.expiryKey)
        // A grant ending today still reminds, with 0 days left.
        assertEquals(0, ExpiryRemindPolicy.decide(status("2026-03-01"), today, emptySet(), null)!!.daysLeft)
        // A grant already past gives no reminder.
        assertEquals(null, ExpiryRemindPolicy.decide(status("2026-02-28"), today, emptySet(), null))
        // A key that is muted gives no reminder.
        assertEquals(null, ExpiryRemindPolicy.decide(status("2026-03-08"), today, setOf("VIP@2026-03-08"), null))
        // A key equal to the last one shown gives no reminder either.
        assertEquals(null, ExpiryRemindPolicy.decide(status("2026-03-08"), today, emptySet(), "VIP@2026-03-08"))
        // A status with no grants gives no reminder.
        assertEquals(null, ExpiryRemindPolicy.decide(MembershipStatus(), today, emptySet(), null))
    }

    @Test
    fun mutedReminderKeysKeepTheLatestEight() {
        val store = ExpiryRemindStore(ApplicationProvider.getApplicationContext<Context>())
        // Nine keys for u1, from 2026-01-01 to 2026-01-09, in order.
        for (i in 1..9) store.addMutedKey("u1", "2026-01-0$i")
        val muted = store.getMutedKeys("u1")
        assertEquals(8, muted.size)
        // The oldest key is dropped and the latest eight are kept.
        assertTrue("2026-01-09" in muted && "2026-01-01" !in muted)
        // With an empty user id nothing is stored.
        store.addMutedKey("", "2026-02-01")
        assertTrue(store.getMutedKeys("").isEmpty())
    }

    @Test
    fun freeTrialPlansAreNotSoldAndBundlesStandApart() {
        // The trial plan is left out; a plan listing apps goes to the bundles even though its
        // level is SVIP.
        val groups = MemberBundles.groupByType(listOf(
            PlanDto(sku = "vip_1m", level = "VIP"),
            PlanDto(sku = "trial", level = "VIP", isFreeTrial = true),
            PlanDto(sku = "svip_12m", level = "SVIP"),
            PlanDto(sku = "sancai", level = "SVIP", apps = listOf("luopan", "guoxue")),
        ))
        assertEquals(listOf("vip_1m"), groups.vip.map { it.sku })
        assertEquals(listOf("svip_12m"), groups.svip.map { it.sku })
        assertEquals(listOf("sancai"), groups.bundle.map { it.sku })
    }
}
