/*
 * Runs two save flows end to end under Robolectric. Each test signs in, creates a project and a
 * building through LuopanRepository, and then composes the save screens inside a `when` on a
 * mutableStateOf page that the NavActions callbacks reassign. It then clicks the project and the
 * building by their text and waits for the page to switch to the module's main page. Finally it
 * reads the building's stored state back from the server and compares it field by field or as a
 * raw string.
 */
package com.telriza.app.screens

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.tfdm.TfdmState
import kotlinx.coroutines.runBlocking
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Types a measurement on the ruler page and expects it, together with the page's default mountain,
 * in the state stored for the chosen building.
 */
@RunWith(RobolectricTestRunner::class)
class TfdmSaveTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun rulerStateIsSavedToThePickedBuilding() {
        // Each test signs in with its own number, so the picker lists only what this test creates.
        signIn("13900000301")
        val repo = LuopanRepository()
        // The project and building are created before any content is set, so the picker screens
        // can find them on their first load.
        val building = runBlocking {
            // `!!` turns a failed save into an immediate NullPointerException instead of a later,
            // less clear assertion failure.
            val projectId = repo.saveProject(null, "龙湖", "阳宅", "住宅").data!!.id
            repo.saveBuilding(null, projectId, "阳宅", "主屋").data!!.id
        }
        // a small stack standing in for MainScreen's navigation
        val page = mutableStateOf(PageId.TFDM_MAIN)
        // Both the first and the third callbacks assign the page, so either way of moving between
        // pages drives the `when` below. The other callbacks do nothing.
        val nav = NavActions({ page.value = it }, {}, { page.value = it }, {}, {}, {}, true, {}, {})
        compose.setContent {
            // The `when` reads page.value, so each assignment by a callback recomposes into the
            // matching screen.
            when (page.value) {
                PageId.TFDM_SAVE_PROJ -> TfdmSaveProjScreen(nav)
                PageId.TFDM_SAVE_BUILDING -> TfdmSaveBuildingScreen(nav)
                else -> TfdmMainScreen(nav)
            }
        }
        compose.onNodeWithText("量取长度（厘米）").performTextInput("99.2")
        // performScrollTo brings the button into view first, because a click on a node outside the
        // viewport can fail.
        compose.onNodeWithText("保存到项目").performScrollTo().performClick()
        // Waits up to 5000 ms for the project list to arrive from the server before clicking an
        // entry in it.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("龙湖")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("龙湖").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("主屋")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("主屋").performClick()
        // Returning to TFDM_MAIN is the only signal the test waits on to know that the save has
        // finished.
        compose.waitUntil(5000) { page.value == PageId.TFDM_MAIN }

        val saved = runBlocking { repo.tfdmGet(building).data!! }
        // The stored state is a JSON string, which is decoded with Gson into TfdmState so that
        // single fields can be checked.
        val state = com.google.gson.Gson().fromJson(saved.state, TfdmState::class.java)
        // The test never sets the mountain, so this checks the value the ruler page starts with.
        assertEquals("子", state.mountain)
        // single() also fails unless exactly one measure was stored. The 1e-9 tolerance absorbs
        // rounding in the double round trip.
        assertEquals(99.2, state.measures.single().cm, 1e-9)
    }
}

/**
 * Seeds the page state directly and starts on the project picker, skipping the main page.
 */
@RunWith(RobolectricTestRunner::class)
class LijiSaveTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun pageStateIsSavedToThePickedBuilding() {
        signIn("13900000302")
        val repo = LuopanRepository()
        val building = runBlocking {
            val projectId = repo.saveProject(null, "邙山", "阴宅", "").data!!.id
            repo.saveBuilding(null, projectId, "阴宅", "祖坟").data!!.id
        }
        // This is set before composing, so the save screens send exactly this JSON as the
        // building's state.
        LiqiSaveState.lijiState = "{\"x\":0.4,\"y\":0.6}"
        val page = mutableStateOf(PageId.LIJI_SAVE_PROJ)
        val nav = NavActions({ page.value = it }, {}, { page.value = it }, {}, {}, {}, true, {}, {})
        // Every page other than LIJI_SAVE_PROJ renders the building picker, including LIJI_MAIN at
        // the end. The test only waits on page.value there.
        compose.setContent { if (page.value == PageId.LIJI_SAVE_PROJ) LijiSaveProjScreen(nav) else LijiSaveBuildingScreen(nav) }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("邙山")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("邙山").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasText("祖坟")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("祖坟").performClick()
        compose.waitUntil(5000) { page.value == PageId.LIJI_MAIN }
        // Reads through LuopanServices.api rather than the repository, and compares the raw
        // string, so the state must be stored unchanged.
        val saved = runBlocking { com.telriza.app.luopanapi.LuopanServices.api.getBuildingLiji(building) }
        assertEquals("{\"x\":0.4,\"y\":0.6}", saved.data!!.state)
    }
}
