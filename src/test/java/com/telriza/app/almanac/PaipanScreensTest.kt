/*
 * Exercises the saved-chart list and detail screens by seeding paipan rows on the test server and
 * moving between the two. A single page state takes the place of the app's navigator: the push
 * callback sets it, the back callback resets it to the list, and setContent picks the screen from
 * it. Each detail check waits for the first expected line, asserts the rest, then goes back.
 */
package com.telriza.app.almanac

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PaipanDetailScreen
import com.telriza.app.screens.PaipanListScreen
import com.telriza.app.server.TestServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PaipanScreensTest {
    /**
     * Uses the plain compose rule and its own waitUntil rather than the main-looper variant the
     * account tests use.
     */
    @get:Rule
    val compose = createComposeRule()

    /** The 排盘记录 list shows the saved charts; tapping one opens 排盘详情 with its pillars. */
    @Test
    fun listOpensTheChosenChart() {
        signIn("13800000031")
        // The chart nests sizhu pillars and kongwang groups as maps; the detail renders the year
        // pillar's gz and nayin on one line and the void branches on their own.
        TestServer.start().table("paipan")[9101L] = linkedMapOf(
            "id" to 9101L, "source" to "bazi", "typeName" to "八字", "title" to "李府八字",
            "timeText" to "2024-02-10 12:00", "projectName" to "北京李府",
            "chart" to mapOf("sizhu" to mapOf("年柱" to mapOf("gz" to "甲辰", "nayin" to "覆灯火")), "kongwang" to mapOf("日空" to "戌亥")),
        )
        var page by mutableStateOf(PageId.PAIPAN_LIST)
        // Push sets page to the target and back returns to the list, so every back press shows the
        // list again.
        val nav = NavActions({ page = it }, { page = PageId.PAIPAN_LIST }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { if (page == PageId.PAIPAN_DETAIL) PaipanDetailScreen(nav) else PaipanListScreen(nav) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("李府八字").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("北京李府").assertExists()
        compose.onNodeWithText("李府八字").performScrollTo().performClick()
        // The ganzhi and nayin are joined by two spaces in the detail.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("甲辰  覆灯火").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("戌亥").assertExists()
        compose.onNodeWithText("‹ 返回").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("排盘记录").fetchSemanticsNodes().isNotEmpty() }
    }

    /** 奇门, 六爻, 大六壬 and 玄空 records open with their own chart, each read through that kind's call. */
    @Test
    fun eachKindOfChartShowsItsOwnPlate() {
        signIn("13800000032")
        // Each triple holds a kind name, its chart map and the lines its detail must show. For 奇门,
        // ju 3 and yinyang 阳 give 阳遁3局, and the palace line joins zhifu, jiuxing, bamen, 天 plus
        // the first tiangan and 地 plus the first digan, two spaces apart. For 玄空, zuo 子 and xiang
        // 午 become 子山午向.
        val charts = listOf(
            Triple("奇门", mapOf("header" to mapOf("ju" to 3, "yinyang" to "阳"),
                "pan" to mapOf("qimen" to mapOf("坎一宫" to mapOf("zhifu" to "值符", "jiuxing" to "天蓬", "bamen" to "休门", "tiangan" to listOf("戊"), "digan" to listOf("己"))))),
                listOf("阳遁3局", "值符  天蓬  休门  天戊  地己")),
            Triple("六爻", mapOf("header" to mapOf("event" to "问财"), "zhu" to mapOf("name" to "乾为天", "gong" to "乾", "gong_wuxing" to "金",
                "yaos" to listOf(mapOf("liushen" to "青龙", "liuqin" to "子孙", "nagan" to "甲", "dizhi" to "子", "wuxing" to "水", "shi" to true)))),
                listOf("本卦 乾为天（乾金）", "青龙 子孙 甲子 水 世")),
            Triple("大六壬", mapOf("sanchuan" to listOf(mapOf("ganzhi" to "甲子", "liuqing" to "父母", "jiang" to "贵人"))), listOf("父母 甲子 贵人")),
            Triple("玄空", mapOf("shan" to mapOf("zuo" to "子", "xiang" to "午"), "pan" to mapOf("xia" to listOf(mapOf("gong" to "坎", "yun" to 9, "shan" to 5, "xiang" to 4)))),
                listOf("子山午向", "运9  山5  向4")),
        )
        val server = TestServer.start()
        // Rows get ids from 9110 upward and the title kind plus 例, so each can be found by its
        // text on the list.
        charts.forEachIndexed { i, (kind, chart, _) ->
            server.table("paipan")[9110L + i] = linkedMapOf("id" to 9110L + i, "source" to "record", "typeName" to kind, "title" to "${kind}例", "chart" to chart)
        }
        var page by mutableStateOf(PageId.PAIPAN_LIST)
        val nav = NavActions({ page = it }, { page = PageId.PAIPAN_LIST }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { if (page == PageId.PAIPAN_DETAIL) PaipanDetailScreen(nav) else PaipanListScreen(nav) }
        // Each pass opens one record, checks its plate and goes back; the next pass waits for its
        // own title because the list is shown again after each return.
        for ((kind, _, shown) in charts) {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("${kind}例").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("${kind}例").performScrollTo().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(shown[0]).fetchSemanticsNodes().isNotEmpty() }
            shown.forEach { compose.onNodeWithText(it).assertExists() }
            compose.onNodeWithText("‹ 返回").performClick()
        }
    }
}
