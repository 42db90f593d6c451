package com.telriza.app.almanac

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
    @get:Rule
    val compose = createComposeRule()

    /** The 排盘记录 list shows the saved charts; tapping one opens 排盘详情 with its pillars. */
    @Test
    fun listOpensTheChosenChart() {
        signIn("13800000031")
        TestServer.start().table("paipan")[9101L] = linkedMapOf(
            "id" to 9101L, "source" to "bazi", "typeName" to "八字", "title" to "李府八字",
            "timeText" to "2024-02-10 12:00", "projectName" to "北京李府",
            "chart" to mapOf("sizhu" to mapOf("年柱" to mapOf("gz" to "甲辰", "nayin" to "覆灯火")), "kongwang" to mapOf("日空" to "戌亥")),
        )
        var page by mutableStateOf(PageId.PAIPAN_LIST)
        val nav = NavActions({ page = it }, { page = PageId.PAIPAN_LIST }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { if (page == PageId.PAIPAN_DETAIL) PaipanDetailScreen(nav) else PaipanListScreen(nav) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("李府八字").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("北京李府").assertExists()
        compose.onNodeWithText("李府八字").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("甲辰  覆灯火").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("戌亥").assertExists()
        compose.onNodeWithText("‹ 返回").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("排盘记录").fetchSemanticsNodes().isNotEmpty() }
    }
}
