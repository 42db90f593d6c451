package com.telriza.app.almanac

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import com.telriza.app.v4.RikeListScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RikeListScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /** 日课记录 lists the saved rike; tapping one keeps it for 日课详解 and opens that page. */
    @Test
    fun listOpensTheChosenRike() {
        signIn("13800000051")
        TestServer.start().table("rike")[9201L] = linkedMapOf(
            "id" to 9201L, "name" to "王李婚期", "category" to "婚嫁", "type" to "嫁娶", "rikeTime" to "2024-02-10 12:00",
        )
        val pushed = mutableListOf<PageId>()
        val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})
        compose.setContent { RikeListScreen(nav) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("王李婚期").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2024-02-10 12:00").assertExists()
        compose.onNodeWithText("王李婚期").performClick()
        assertEquals(listOf(PageId.RIKE_DETAIL), pushed)
        assertEquals("王李婚期", ScopeStore.detail?.name)
    }
}
