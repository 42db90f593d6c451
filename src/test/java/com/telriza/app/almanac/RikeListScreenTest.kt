package com.telriza.app.almanac

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.screens.LauncherScreen
import com.telriza.app.screens.PaipanListScreen
import com.telriza.app.v4.ProjectPageScreen
import kotlinx.coroutines.runBlocking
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

    /** The project menu's 日课记录 and 排盘记录 list that project's rows only; 首页 → 日课 then lists them all again. */
    @Test
    fun projectMenuListsTheProjectsOwnRecords() {
        signIn("13800000052")
        val repo = LuopanRepository()
        val mine = runBlocking {
            val id = repo.createProject("阳宅", "", "苏州沈宅", "", null, null).data!!.id
            AddBuildingState.selectProject(repo.getProjectDetail(id).data!!)
            id
        }
        // the other rows belong to another project
        val other = mine + 1000
        val server = TestServer.start()
        for ((id, pid, name) in listOf(Triple(9301L, mine, "沈宅入宅"), Triple(9302L, other, "汪宅入宅"), Triple(9303L, null, "未归档入宅"))) {
            server.table("rike")[id] = linkedMapOf("id" to id, "project_id" to pid, "name" to name, "type" to "入宅", "rikeTime" to "2024-03-01 09:00")
            server.table("paipan")[id] = linkedMapOf("id" to id, "project_id" to pid, "title" to name + "盘", "typeName" to "八字")
        }
        val page = mutableStateOf(PageId.PROJECT_PAGE)
        val nav = NavActions({ page.value = it }, { page.value = PageId.PROJECT_PAGE }, {}, {}, {}, {}, true, {}, {})
        compose.setContent {
            when (page.value) {
                PageId.RIKE_LIST -> RikeListScreen(nav)
                PageId.PAIPAN_LIST -> PaipanListScreen(nav)
                PageId.LAUNCHER -> LauncherScreen(nav)
                else -> ProjectPageScreen(nav)
            }
        }
        for ((menu, shown, hidden) in listOf(Triple("日课记录", "沈宅入宅", "汪宅入宅"), Triple("排盘记录", "沈宅入宅盘", "汪宅入宅盘"))) {
            // the project has loaded (its 建筑 row shows) before ⋯ is tapped
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("建筑 ")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("⋯").performClick()
            compose.onNodeWithText(menu).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("苏州沈宅").assertExists()
            compose.onNodeWithText(hidden).assertDoesNotExist()
            page.value = PageId.PROJECT_PAGE
        }
        page.value = PageId.LAUNCHER
        compose.onNodeWithText("日课").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("未归档入宅").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("全部日课").assertExists()
        compose.onNodeWithText("沈宅入宅").assertExists()
        compose.onNodeWithText("汪宅入宅").assertExists()
    }
}
