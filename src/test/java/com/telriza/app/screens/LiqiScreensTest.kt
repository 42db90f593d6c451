/*
 * Compose tests of the Liqi pages. Each test composes one screen or PageContent, enters a birth
 * year, degree or length or makes a pick, and checks the exact text lines that result; pushes are
 * recorded in pushed. LiqiQueryFlowTest runs the quick query's home, input and result screens as
 * one composition, switching on a page state that the push callback sets. Several tests set
 * AppState fields first, since pages read the scene and forms from there.
 */
package com.telriza.app.screens

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LiqiScreensTest {
    @get:Rule
    val compose = createComposeRule()

    // the TFDM page asks the server for its text; the app's clients must see the test server's address
    private val server = com.telriza.app.server.TestServer.start()

    private val pushed = mutableListOf<PageId>()
    /**
     * Pushes are recorded in order; the other callbacks do nothing.
     */
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, false, {}, {})

    @Test
    fun bazhaiReadsTheHouseFromItsSittingMountainAndMatchesTheOwner() {
        compose.setContent { BazhaiScreen(nav) }
        // Picks 午 as the house's sitting mountain.
        compose.onNodeWithText("午").performClick()
        compose.onNodeWithText("午山　离宅（东四宅）").assertExists()
        compose.onNodeWithText("正北（坎）　延年").assertExists()
        // 1984, male: 兑, a west-four person in an east-four house
        compose.onNodeWithText("出生年（公历）").performTextInput("1984")
        compose.onNodeWithText("宅命不配").assertExists()
    }

    @Test
    fun tfdmShowsTheRulerVerdictOfALength() {
        compose.setContent { TfdmMainScreen(nav) }
        compose.onNodeWithText("量取长度（厘米）").performTextInput("99.2")
        compose.onNodeWithText("子山属坎卦　0丈3尺1寸").assertExists()
        compose.onNodeWithText("尺星　武曲（吉）").assertExists()
    }

    @Test
    fun baziGivesTheYearPillarItsNayinAndZodiac() {
        compose.setContent { PageContent(PageId.D_BAZI, nav) }
        // (1990 − 4) mod 60 = 6, the seventh pair of the sixty-year cycle counted from 甲子: 庚午.
        compose.onNodeWithText("出生年（公历）").performTextInput("1990")
        compose.onNodeWithText("年柱　庚午").assertExists()
        compose.onNodeWithText("纳音　路旁土　生肖　马").assertExists()
        compose.onNodeWithText("命卦　坎（东四命）").assertExists()
    }

    @Test
    fun nianmingGivesAWomansGuaWithItsEightStars() {
        compose.setContent { PageContent(PageId.D_NIANMING, nav) }
        compose.onNodeWithText("出生年（公历）").performTextInput("1984")
        // The same year as the male tests, but choosing 女 gives 艮 where they give 兑.
        compose.onNodeWithText("女").performClick()
        compose.onNodeWithText("艮卦　西四命").assertExists()
        compose.onNodeWithText("本位 东北　五行 土").assertExists()
        compose.onNodeWithText("西南（坤）　生气").assertExists()
    }

    @Test
    fun bazhaiMingguaLaysTheStarsOnTheNineSquares() {
        compose.setContent { PageContent(PageId.BAZHAI_MINGGUA, nav) }
        compose.onNodeWithText("出生年（公历）").performTextInput("1984")
        // (1984 − 4) mod 60 = 0, hence 甲子年.
        compose.onNodeWithText("兑卦　西四命　甲子年").assertExists()
        // Nine-square cells put a newline between their two parts, so the exact text contains \n.
        compose.onNodeWithText("兑\n命卦").assertExists()
        compose.onNodeWithText("生气\n乾·西北").assertExists()
        compose.onNodeWithText("五鬼\n离·正南").assertExists()
    }

    @Test
    fun theHeadsBirthYearIsKeptForTheIndoorQuery() {
        // Indoor scene and no indoor form, so the year reaches the query only through the 主事 page.
        AppState.scene = com.telriza.app.liqi.LiqiScene.INDOOR
        AppState.indoorForm = null
        // The stack starts with the query input under the 主事 page; push appends, pop removes the
        // top, and the composition always shows the top.
        val stack = androidx.compose.runtime.mutableStateListOf(PageId.LIQI_QUERY_INPUT, PageId.D_ZHUSHI_NM)
        val nav = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, false, {}, {})
        compose.setContent { PageContent(stack.last(), nav) }
        // (1962 − 4) mod 60 = 38: stem 38 mod 10 = 8 is 壬 and branch 38 mod 12 = 2 is 寅.
        compose.onNodeWithText("出生年（公历）").performTextInput("1962")
        compose.onNodeWithText("年命　壬寅（金箔金）").assertExists()
        compose.onNodeWithText("用于理气速查").performClick()
        // The button pops back to the input page, whose year field must now hold 1962.
        assertEquals(listOf(PageId.LIQI_QUERY_INPUT), stack.toList())
        compose.onNode(hasText("1962") and hasSetTextAction()).assertExists()
    }

    @Test
    fun theToolsPageOpensATool() {
        compose.setContent { PageContent(PageId.D_TOOLS, nav) }
        // performScrollTo is called without a guard, so 磁偏角 must sit inside a scrolling container.
        compose.onNodeWithText("磁偏角").performScrollTo().performClick()
        assertEquals(listOf(PageId.MAG_DECL), pushed)
    }

    @Test
    fun anUnpaidUserGetsTheImportedDirectionAndTheWayToMembership() {
        // The same 0.5° as the import test, so the same 戊子 fenjin line is expected.
        AppState.form = com.telriza.app.liqi.OutdoorForm(name = "卧龙 · 坐向", manualDeg = 0.5)
        compose.setContent { PageContent(PageId.D3_VIP, nav) }
        compose.onNodeWithText("坐向　子山午向 正针 戊子分金").assertExists()
        compose.onNodeWithText("开通 VIP 后解锁完整理气分析").assertExists()
        compose.onNodeWithText("开通会员").performClick()
        assertEquals(listOf(PageId.MEMBER_CENTER), pushed)
    }

    @Test
    fun liqiTabOpensTheQuickQuery() {
        compose.setContent { LiqiTabScreen(nav) }
        compose.onNodeWithText("理气速查").performClick()
        assertEquals(listOf(PageId.LIQI_QUERY_HOME), pushed)
    }
}

@RunWith(RobolectricTestRunner::class)
class LiqiQueryFlowTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun indoorQueryReadsTheRoomAgainstTheMingGua() {
        // AppPrefs is set up with the test application before any screen composes.
        app.data.AppPrefs.init(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        val page = androidx.compose.runtime.mutableStateOf(PageId.LIQI_QUERY_HOME)
        val nav = NavActions({ page.value = it }, {}, {}, {}, {}, {}, false, {}, {})
        compose.setContent {
            when (page.value) {
                PageId.LIQI_QUERY_INPUT -> LiqiQueryInputScreen(nav)
                PageId.LIQI_QUERY_RESULT -> LiqiQueryResultScreen(nav)
                else -> LiqiQueryHomeScreen(nav)
            }
        }
        compose.onNodeWithText("室内").performClick()
        // the field may start with the 主事 year kept from before
        compose.onNodeWithText("出生年（公历）").performTextReplacement("1984")
        // first picker: the house sits at 午; second: the room lies at 子
        compose.onAllNodesWithText("午")[0].performScrollTo().performClick()
        // Index 1 because the first picker also offers 子, at index 0.
        compose.onAllNodesWithText("子")[1].performScrollTo().performClick()
        compose.onNodeWithText("分析").performScrollTo().performClick()
        compose.onNodeWithText("坐向　午山子向").assertExists()
        compose.onNodeWithText("八宅　命卦 兑（西四命）").assertExists()
        // Born 1984 and male gives 兑; the room at 子 reads 祸害 against it.
        compose.onNodeWithText("房间 子（坎·正北）　祸害").assertExists()
    }

    /** The outdoor result reads the server's 玄空, 三合, 纳甲, 消砂 and 辅星 answers (content as plain JSON). */
    @Test
    fun outdoorResultShowsTheServersAnalyses() {
        com.telriza.app.projects.signIn("13900000503")
        AppState.scene = com.telriza.app.liqi.LiqiScene.SHUI
        // A degree plus 来龙, 来水, 去水 and peak characters, so every server analysis has input.
        AppState.form = com.telriza.app.liqi.OutdoorForm(name = "前山", manualDeg = 3.0, lailongChar = "乾",
            laishuiChars = listOf("坤"), qushuiChar = "辰", peakChars = listOf("巽"))
        compose.setContent { LiqiQueryResultScreen(NavActions({}, {}, {}, {}, {}, {}, true, {}, {})) }
        // Waits first for the last section heading, then for the loading text to go, before
        // checking the content.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("辅星山法")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("分析中…")).fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasText("0运", substring = true)).assertExists()
        compose.onNode(hasText("水口", substring = true)).assertExists()
        // No section may show the error text.
        compose.onNode(hasText("接口异常", substring = true)).assertDoesNotExist()
    }
}
