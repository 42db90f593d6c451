/*
 * Drives the project pages with a LuopanRepository for the signed-in account. The first test
 * creates a project with one building, selects it in AddBuildingState, opens the building from the
 * page and deletes the project through the menu. The second stores a 屋向 record of 183° and checks
 * the building line. It then adds a building through a page stack that PageContent renders from
 * its top entry, and checks that the building lands in the open project.
 */
package com.telriza.app.projects

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageContent
import com.telriza.app.screens.PageId
import com.telriza.app.v4.ProjectPageScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProjectPageTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theProjectPageOpensABuildingAndDeletesTheProject() {
        val pushed = mutableListOf<PageId>()
        var pops = 0
        // pops counts back navigation, so the finished delete shows as exactly one pop.
        val nav = NavActions({ pushed.add(it) }, { pops++ }, {}, {}, {}, {}, true, {}, {})
        signIn("13800000005")
        val repo = LuopanRepository()
        val buildingId = runBlocking {
            val id = repo.createProject("阳宅", "", "杭州周宅", "", null, null).data!!.id
            // selectProject is called before setContent, giving the page its open project.
            AddBuildingState.selectProject(repo.getProjectDetail(id).data!!)
            repo.createBuilding(id, "正房", "阳宅").data!!.id
        }
        compose.setContent { ProjectPageScreen(nav) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("正房")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("正房").performClick()
        assertEquals(listOf(PageId.F4_DETAIL), pushed)
        // Tapping the building also sets it as the current building.
        assertEquals(buildingId, AddBuildingState.currentBuildingId)

        compose.onNodeWithText("⋯").performClick()
        compose.onNodeWithText("删除项目").performClick()
        // ⋯ opens the menu, 删除项目 asks, and 删除 confirms.
        compose.onNodeWithText("删除").performClick()
        compose.waitUntil(5_000) { pops == 1 }
        // The account holds no projects after the delete.
        assertTrue(runBlocking { repo.listAll().data.orEmpty() }.isEmpty())
    }

    @Test
    fun aBuildingShowsItsFacingAndANewBuildingGoesToTheOpenProject() {
        signIn("13800000006")
        val repo = LuopanRepository()
        val projectId = runBlocking {
            val id = repo.createProject("阳宅", "", "苏州吴宅", "", null, null).data!!.id
            // A second project, so the new building must go to the open project and not just to
            // any project.
            repo.createProject("阳宅", "", "另一个项目", "", null, null)
            val building = repo.createBuilding(id, "正房", "阳宅").data!!.id
            // A manual 屋向 record with a true azimuth of 183°.
            repo.updateProject(id, "屋向", "手动", building, azTrue = 183.0)
            AddBuildingState.selectProject(repo.getProjectDetail(id).data!!)
            id
        }
        val stack = mutableStateListOf(PageId.PROJECT_PAGE)
        // Push and pop edit the stack, and PageContent recomposes with its last entry.
        val nav = NavActions({ stack += it }, { stack.removeAt(stack.lastIndex) }, {}, {}, {}, {}, true, {}, {})
        compose.setContent { PageContent(stack.last(), nav) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("正房")).fetchSemanticsNodes().isNotEmpty() }
        // the 屋向 record of 183° sits at 3°: 子
        compose.onNodeWithText("屋向").assertExists()
        compose.onNodeWithText("子山 · 3.0°").assertExists()
        // With a record stored, the 未测坐向 placeholder is gone.
        compose.onNodeWithText("未测坐向").assertDoesNotExist()

        compose.onNodeWithText("＋ 新增建筑").performClick()
        // Two 苏州吴宅 nodes show that the add-building page opened with the open project chosen.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("苏州吴宅")).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText("创建建筑").performClick()
        // Creating the building pops back to the project page alone.
        compose.waitUntil(5_000) { stack.toList() == listOf(PageId.PROJECT_PAGE) }
        // The new building is stored as 阳宅 next to 正房 in the open project.
        assertEquals(listOf("正房", "阳宅"), runBlocking { repo.getProjectDetail(projectId) }.data!!.buildings!!.map { it.name }.sorted())
    }
}
