/*
 * UI tests of the notebook screens drawn straight into a compose rule. A NavActions whose first
 * two callbacks push onto and pop off a snapshot-state list stands in for navigation, so the top
 * of the list decides which page is drawn. QingNangTest goes from gate to shelf to editor and
 * back, then flips a settings switch. QingNangReaderTest opens saved books and checks the contents
 * jump, the place kept on leaving and the smallest font step.
 */
package com.telriza.app.start

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.qingnang.ExportMode
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageContent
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
        // Only push and pop are wired; the other callbacks do nothing.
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
        // A lone QN_LIST means the gate popped itself before pushing the shelf; a push alone would
        // leave QN_GATE under it.
        assertEquals(listOf(PageId.QN_LIST), stack.toList())
        assertTrue(QingNangPrefs.isIntroSeen)

        compose.onNodeWithText("新建空白书").performClick()
        // The body goes into the second editable field. The shelf is then expected to show 总诀, the
        // first heading, and the book to be typed TOC.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("# 总诀\n龙真穴的\n# 砂水\n左青龙右白虎")
        compose.onNodeWithText("保存").performClick()
        compose.onNodeWithText("书架 · 1 本").assertExists()
        compose.onNodeWithText("总诀").assertExists()
        val book = QingNangStore.loadIndex().single()
        assertEquals(ExportMode.TOC, book.type)
        assertEquals("# 总诀\n龙真穴的\n# 砂水\n左青龙右白虎", QingNangStore.loadContent(book.id))
    }

    /**
     * JUnit builds a new instance for each test, so every test starts from a one-page stack on the
     * shelf.
     */
    private val stack = mutableStateListOf(PageId.QN_LIST)
    private val shell = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})

    @Test
    fun pagedReadingIsSwitchedOnInTheSettingsAndKept() {
        compose.setContent { PageContent(stack.last(), shell) }
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("翻页阅读").assertExists()
        // the switches: lock, shown among the tools, cloud backup, paged reading
        compose.onAllNodes(isToggleable())[3].performClick()
        assertEquals(1, QingNangPrefs.readMode)
    }
}

@RunWith(RobolectricTestRunner::class)
class QingNangReaderTest {
    @get:Rule val compose = createComposeRule()

    private val stack = mutableStateListOf(PageId.QN_LIST)
    private val shell = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})

    @Test
    fun theReaderJumpsToAChapterAndKeepsThePlace() {
        // Sixty lines under 总诀 push the 砂水 heading far below the first screen, so only the
        // contents jump can bring it up.
        val content = "# 总诀\n" + (1..60).joinToString("\n") { "第${it}句" } + "\n# 砂水\n" + (1..100).joinToString("\n") { "砂${it}" }
        val book = QingNangStore.saveBook(null, "口诀", content, null)
        compose.setContent { PageContent(stack.last(), shell) }
        compose.onNodeWithText("口诀").performClick()
        compose.onNodeWithText("第1句").assertExists()
        // the bar's buttons: back, contents, menu
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNode(hasText("砂水") and hasClickAction()).performClick()
        // the chapter opens at its heading: less than a line below the top of the text
        val top = compose.onNode(hasScrollToIndexAction()).getBoundsInRoot().top
        // One line's height, taken from two adjacent lines, is the tolerance for the heading's
        // distance from the top of the list.
        val line = compose.onNodeWithText("砂2").getBoundsInRoot().top - compose.onNodeWithText("砂1").getBoundsInRoot().top
        assertTrue(compose.onNodeWithText("砂水").getBoundsInRoot().top - top < line)
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitForIdle()
        assertEquals(listOf(PageId.QN_LIST), stack.toList())
        // The place kept is a character offset. '# 总诀\n' is 5 chars, the 60 lines take 231 plus 59
        // newlines, and one more newline follows, so the offset is 296.
        assertEquals(content.indexOf("# 砂水"), QingNangStore.getBook(book.id)!!.lastReadOffset)
    }

    @Test
    fun theSmallestFontStepIsTheLastAndIsKept() {
        QingNangStore.saveBook(null, "小字", "一白贪狼", null)
        compose.setContent { PageContent(stack.last(), shell) }
        compose.onNodeWithText("小字").performClick()
        // Two taps of A− are expected to reach step 0, the smallest, and still show the text.
        repeat(2) { compose.onNodeWithText("A−").performClick() }
        compose.onNodeWithText("一白贪狼").assertExists()
        assertEquals(0, QingNangPrefs.readStep)
    }
}
