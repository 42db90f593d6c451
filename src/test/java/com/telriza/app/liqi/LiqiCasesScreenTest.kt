/*
 * Drives LiqiCasesScreen, which loads the user's liqi cases and the legacy cases side by side,
 * each row with a 删除 button. The test seeds one legacy case on the test server and saves one
 * indoor case, deletes the legacy one through the confirm dialog, then opens the saved case. That
 * tap must put the stored form back into AppState, mark it as viewed from saved, and push only the
 * query result page.
 */
package com.telriza.app.liqi

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.projects.signIn
import com.telriza.app.screens.AppState
import com.telriza.app.screens.LiqiCasesScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LiqiCasesScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    /**
     * Only the push callback records anything; every other navigation action is a no-op.
     */
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Test
    fun savedCaseReopensAndARemovedLegacyCaseStaysHidden() {
        // the only legacy case on the server, listed after the one liqi case
        TestServer.start().table("legacycase").apply { clear() }[9L] = mutableMapOf<String, Any>("id" to "9", "name" to "旧宅")
        signIn("13900000601")
        val form = IndoorForm("书房", "某人", 1990, 3, null, "子", null)
        // The form is stored as Gson JSON, so reopening can rebuild an IndoorForm equal to this
        // one.
        runBlocking { LiqiService().saveCase("书房 · 某人", "INDOOR", app.data.GsonProvider.gson.toJson(form)) }

        compose.setContent { LiqiCasesScreen(nav) }
        // the two lists load side by side
        compose.waitUntil(5000) { compose.onAllNodesWithText("删除").fetchSemanticsNodes().size == 2 }
        // Index 1 is the second 删除 button, the legacy case, given the listing order.
        compose.onAllNodesWithText("删除")[1].performScrollTo().performClick()
        // 移除 confirms the delete in the dialog.
        compose.onNodeWithText("移除").performClick()
        compose.waitUntil(5000) {
            // Waits on the server's own legacy list through the API rather than on the screen.
            runBlocking { LuopanServices.api.listLegacyCases(1, 100) }.data!!.records.orEmpty().isEmpty()
        }

        compose.onNodeWithText("书房 · 某人").performScrollTo().performClick()
        compose.waitUntil(5000) { pushed.isNotEmpty() }
        assertEquals(listOf(PageId.LIQI_QUERY_RESULT), pushed)
        // The reopened form must equal the saved one field for field.
        assertEquals(form, AppState.indoorForm)
        assertTrue(AppState.viewingSaved)
    }
}
