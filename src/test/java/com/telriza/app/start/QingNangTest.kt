package com.telriza.app.start

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.qingnang.ExportMode
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.v4.QnEditScreen
import com.telriza.app.v4.QnGateScreen
import com.telriza.app.v4.QnListScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QingNangTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theGateShowsTheIntroOnceThenTheShelfWhereANewBookIsWrittenAndKept() {
        val stack = mutableStateListOf(PageId.QN_GATE)
        val nav = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        compose.setContent {
            when (stack.last()) {
                PageId.QN_GATE -> QnGateScreen(nav)
                PageId.QN_LIST -> QnListScreen(nav)
                PageId.QN_EDIT -> QnEditScreen(nav)
                else -> {}
            }
        }
        compose.onNodeWithText("进入青囊").performClick()
        compose.onNodeWithText("青囊空空").assertExists()
        assertEquals(listOf(PageId.QN_LIST), stack.toList())
        assertTrue(QingNangPrefs.isIntroSeen)

        compose.onNodeWithText("新建空白书").performClick()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("# 总诀\n龙真穴的\n# 砂水\n左青龙右白虎")
        compose.onNodeWithText("保存").performClick()
        compose.onNodeWithText("书架 · 1 本").assertExists()
        compose.onNodeWithText("总诀").assertExists()
        val book = QingNangStore.loadIndex().single()
        assertEquals(ExportMode.TOC, book.type)
        assertEquals("# 总诀\n龙真穴的\n# 砂水\n左青龙右白虎", QingNangStore.loadContent(book.id))
    }
}
