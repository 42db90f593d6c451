package com.telriza.app.projects

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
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
        val nav = NavActions({ pushed.add(it) }, { pops++ }, {}, {}, {}, {}, true, {}, {})
        signIn("13800000005")
        val repo = LuopanRepository()
        val buildingId = runBlocking {
            val id = repo.createProject("阳宅", "", "杭州周宅", "", null, null).data!!.id
            AddBuildingState.selectProject(repo.getProjectDetail(id).data!!)
            repo.createBuilding(id, "正房", "阳宅").data!!.id
        }
        compose.setContent { ProjectPageScreen(nav) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("正房")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("正房").performClick()
        assertEquals(listOf(PageId.F4_DETAIL), pushed)
        assertEquals(buildingId, AddBuildingState.currentBuildingId)

        compose.onNodeWithText("⋯").performClick()
        compose.onNodeWithText("删除项目").performClick()
        compose.onNodeWithText("删除").performClick()
        compose.waitUntil(5_000) { pops == 1 }
        assertTrue(runBlocking { repo.listAll().data.orEmpty() }.isEmpty())
    }
}
