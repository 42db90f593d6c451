/*
 * Checks the legacy case list and detail screens against one case put straight into TestServer's
 * legacycase table before a user signs in. The list shows the case and opens it by storing its id
 * in LegacyCaseSelection and pushing LEGACY_CASE_DETAIL. The detail screen reads that selection
 * and renders the measurement rows and verdict texts from the nested list and resultList.
 */
package com.telriza.app.legacy

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LegacyCaseScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Before
    fun seed() {
        // The row key is the Long 7, while the case's own id field is the string "7", which is the
        // value LegacyCaseSelection holds.
        TestServer.start().table("legacycase")[7L] = mutableMapOf<String, Any>(
            "id" to "7", "name" to "老宅", "thingsName" to "张三-李四", "measureTime" to "2019-05-01",
            "list" to listOf(mapOf("unitName" to "坐向", "unitValue" to "子山午向")),
            "resultList" to listOf(mapOf("unitName" to "八宅", "detailList" to listOf(
                mapOf("title" to "大门", "contentList" to listOf(mapOf("verdict" to "吉", "title" to "生气", "content" to "门开生气方")))))),
        )
        signIn("13900000201")
    }

    @Test
    fun listOpensTheCaseItShows() {
        compose.setContent { LegacyCaseScreen(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("老宅")).fetchSemanticsNodes().isNotEmpty() }
        // The hyphen in thingsName is shown as ' · '.
        compose.onNodeWithText("张三 · 李四").assertExists()
        compose.onNodeWithText("老宅").performClick()
        assertEquals(listOf(PageId.LEGACY_CASE_DETAIL), pushed)
        assertEquals("7", LegacyCaseSelection.selectedId)
    }

    @Test
    fun detailShowsMeasuresAndVerdicts() {
        // Sets the selection directly, as the list would after a click.
        LegacyCaseSelection.selectedId = "7"
        compose.setContent { LegacyCaseDetailScreen(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("子山午向")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("八宅").assertExists()
        compose.onNodeWithText("门开生气方").assertExists()
    }
}
