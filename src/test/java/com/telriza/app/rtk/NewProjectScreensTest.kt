/*
 * Drives NewProjectScreen and NewBuildingScreen against the test server and checks what they
 * create there. Each test signs in, turns project classification off through AppPrefs, types into
 * the first text field and taps the create button. The screen's pop, counted in pops, marks
 * completion, and only then is the repository queried.
 */
package com.telriza.app.rtk

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.data.AppPrefs
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PrefillProject
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.NewBuildingScreen
import com.telriza.app.screens.NewProjectScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NewProjectScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private var pops = 0
    private val nav = NavActions({}, { pops++ }, {}, {}, {}, {}, true, {}, {})
    private val repo by lazy { LuopanRepository() }

    @Test
    fun aNewMeasureProjectIsCreatedOnTheServer() {
        signIn("13800000071")
        AppPrefs.setProjectClassifyEnabled(false)
        compose.setContent { NewProjectScreen(nav, "新增测量项目", "创建并开始测量") }
        // The first text field on the screen is taken as the project name.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("开封刘宅")
        compose.onNodeWithText("创建并开始测量").performClick()
        // Creation ends with one pop; querying earlier could miss the project on the server.
        compose.waitUntil(5_000) { pops == 1 }
        // Exactly one project, with the typed name, exists for the new account.
        assertEquals(listOf("开封刘宅"), runBlocking { repo.listAll().data!!.map { it.name } })
    }

    @Test
    fun aBuildingIsAddedToTheHandedOverProject() {
        signIn("13800000072")
        AppPrefs.setProjectClassifyEnabled(false)
        val id = runBlocking { repo.createProject("阳宅", "", "郑州张宅", "", null, null).data!!.id }
        // The screen takes its project from PrefillProject, so the id is set before the content.
        PrefillProject.setPrefillProjectId(id)
        compose.setContent { NewBuildingScreen(nav) }
        // The project's name appearing shows the screen loaded the project it was given.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("郑州张宅").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("1号楼")
        compose.onNodeWithText("创建建筑").performClick()
        compose.waitUntil(5_000) { pops == 1 }
        // fetchProject lists the project's buildings, and single() requires exactly one.
        val b = runBlocking { repo.fetchProject(id).data!!.single() }
        // The building carries the category of its project, 阳宅.
        assertEquals("1号楼" to "阳宅", b.name to b.category)
        // After the building is created, the handed-over id reads back as 0L.
        assertEquals(0L, PrefillProject.getPrefillProjectId())
    }
}
