/*
 * Compose tests of importing a saved direction record into the analysis page. After signIn, a
 * project and a record are saved through LuopanRepository and LuopanServices.api. D2ImportScreen
 * then lists the project and its records, and clicking a record hands over to D3ResultScreen,
 * whose heading line is checked for mountain and fenjin. The push callback sets the shown page
 * directly, so clicks move the composition with no manual switch.
 */
package com.telriza.app.screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.projects.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class D2ImportTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun importedRecordShowsItsMountainAndFenjin() {
        signIn("13900000501")
        runBlocking {
            // saveRecord takes its arguments by position; only the name, the "rtk" source, the
            // degree 0.5 and the mountain "子" are set.
            val projectId = LuopanRepository().saveProject(null, "卧龙", "阳宅", "住宅").data!!.id
            LuopanServices.api.saveRecord(projectId, "坐向", "rtk", null, null, null, 0.5, null, null, null, "子",
                null, null, null, null, null, null, null)
        }
        val page = mutableStateOf(PageId.D2_IMPORT)
        val nav = NavActions({ page.value = it }, {}, {}, {}, {}, {}, true, {}, {})
        compose.setContent { if (page.value == PageId.D2_IMPORT) D2ImportScreen(nav) else D3ResultScreen(nav) }
        // The project list comes from the server, so the test waits up to 5 s for it, and again
        // for the record list.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("卧龙")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("卧龙").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("坐向")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("坐向").performClick()
        // 0.5° lies in 子山午向's middle fenjin, 戊子
        compose.onNodeWithText("坐向　子山午向 正针 戊子分金").assertExists()
    }

    /** A 屋向 typed on 屋向·度数 (183°, shown 子山午向) is imported as 子山午向; a measured sitting of 183° as 午山子向. */
    @Test
    fun aHandEnteredFacingKeepsItsMountainOnImport() {
        signIn("13900000502")
        val projectId = runBlocking {
            val id = LuopanRepository().saveProject(null, "南山", "阳宅", "住宅").data!!.id
            // A measured sitting of 183.0° saved as 午山子向, against which the hand-entered facing
            // below is compared.
            LuopanServices.api.saveRecord(id, "坐向", "rtk", null, null, null, 183.0, null, null, null, "午山子向",
                null, null, null, null, null, null, null)
            id
        }
        // The degree page saves into the current project, so it is set to this one.
        AddBuildingState.currentId = projectId
        AddBuildingState.currentBuildingId = 0L
        val page = mutableStateOf(PageId.D_ADDXIANG_DEG)
        // Pop returns to the import page, so saving on the degree page lands on D2_IMPORT.
        val nav = NavActions({ page.value = it }, { page.value = PageId.D2_IMPORT }, {}, {}, {}, {}, true, {}, {})
        compose.setContent {
            when (page.value) {
                PageId.D_ADDXIANG_DEG -> AddXiangDegreeScreen(nav)
                PageId.D2_IMPORT -> D2ImportScreen(nav)
                else -> D3ResultScreen(nav)
            }
        }
        compose.onNodeWithText("罗盘度数（0–360）").performTextInput("183")
        compose.onNodeWithText("子山午向").assertExists()
        compose.onNodeWithText("保存").performClick()
        // For each record, the project is opened again and the record clicked; the result line
        // must show the record's own mountain, and the page is reset to D2_IMPORT before the next
        // round.
        for ((record, shown) in listOf("183.0° 子山午向" to "子山午向", "183.0° 午山子向" to "午山子向")) {
            compose.waitUntil(5000) { compose.onAllNodes(hasText("南山")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("南山").performClick()
            compose.waitUntil(5000) { compose.onAllNodes(hasText(record)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(record).performClick()
            // Substring match, since the line goes on past the mountain.
            compose.onNode(hasText("坐向　$shown", substring = true)).assertExists()
            page.value = PageId.D2_IMPORT
        }
    }
}
