/*
 * Covers the survey and RTK-data screens: collecting points, temporary storage, saving to a
 * building, importing, navigating to a point, sharing between phones, and listing a building's
 * records and surveys. Points are built at known bearings and distances from a fixed origin, so
 * areas and distances have exact expected values. SurveyState is the shared singleton that screens
 * read and fill, and it is reset before each test. Server-backed tests sign in and create data
 * through LuopanRepository against TestServer. Asynchronous results such as toasts and pops are
 * awaited by idling the main looper inside waitUntil.
 */
package com.telriza.app.stake

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.survey.SurveyGeometry
import app.survey.SurveyPoint
import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.projects.signIn
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.RtkDataScreen
import com.telriza.app.screens.RtkRecordsScreen
import com.telriza.app.screens.RtkSurveysScreen
import com.telriza.app.screens.StakeMath
import com.telriza.app.screens.SurveyDetailScreen
import com.telriza.app.screens.SurveyImportScreen
import com.telriza.app.screens.SurveyMainScreen
import com.telriza.app.screens.SurveyNavScreen
import com.telriza.app.screens.SurveySaveScreen
import com.telriza.app.screens.SurveySharesScreen
import com.telriza.app.screens.SurveyState
import com.telriza.app.server.TestServer
import com.telriza.app.survey.PointLog
import com.telriza.app.survey.SurveyTempStore
import com.telriza.app.screens.SurveyCalc
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SurveyScreensTest {
    @get:Rule
    val compose = createComposeRule()

    private val pushed = mutableListOf<PageId>()
    /**
     * Counts pop callbacks; the save flow signals completion by popping once.
     */
    private var pops = 0
    /**
     * The first and third callbacks both record into pushed, so a page opened through either shows
     * up in the same list.
     */
    private val nav = NavActions({ pushed.add(it) }, { pops++ }, { pushed.add(it) }, {}, {}, {}, true, {}, {})
    /**
     * Created lazily so the repository is only built after TestServer has started in clean().
     */
    private val repo by lazy { LuopanRepository() }

    /**
     * Builds a named SurveyPoint at the given bearing and distance from the origin, with a fixed
     * height of 25.3, the value 4 and a zero time, so every point differs only in position and
     * name.
     */
    private fun point(bearing: Double, m: Double, name: String) =
        StakeMath.destination(HERE.first, HERE.second, bearing, m).let { SurveyPoint(it.first, it.second, 25.3, 4, 0L, name) }

    /** A signed-in user with one project and one building; returns (projectId, buildingId). */
    private fun building(phone: String): Pair<Long, Long> = runBlocking {
        signIn(phone)
        // Each test signs in with its own phone number, so the project and building it creates do
        // not clash with other tests' data.
        val pid = repo.createProject("阳宅", "", "西山院", "", null, null).data!!.id
        val bid = repo.createBuilding(pid, "正房", "阳宅").data!!.id
        pid to bid
    }

    @Before
    fun clean() { TestServer.start(); SurveyState.reset(); SurveyState.clearSaveTarget() }

    @Test
    fun aThirdPointFromTheReceiverClosesTheAreaWhichIsKeptAsTemporaryData() {
        // The temporary store must be given the application before it is used for saving or
        // loading.
        SurveyTempStore.initPrefs(RuntimeEnvironment.getApplication() as com.telriza.app.RtkApp)
        // 10 m east and 10 m north of the origin; the receiver's own position adds the third
        // corner, closing a right triangle of 10 × 10 / 2 = 50 m².
        SurveyState.points.addAll(listOf(point(90.0, 10.0, "P1"), point(0.0, 10.0, "P2")))
        compose.withReceiver { SurveyMainScreen(nav) }
        compose.onNodeWithText("打点").performClick()
        assertEquals(3, SurveyState.points.size)
        val area = SurveyGeometry.polygonArea(SurveyState.points)
        assertEquals(50.0, area, 0.2)
        compose.onNodeWithText("面积  " + String.format(Locale.US, "%.2f", area) + " m²", substring = true).assertExists()
        // Saving as temporary data stores one "area" entry holding all three points and empties
        // the working point list.
        compose.onNodeWithText("暂存").performScrollTo().performClick()
        assertEquals(listOf("area"), SurveyTempStore.loadEntries().map { it.kind })
        assertEquals(3, SurveyCalc.parsePoints(SurveyTempStore.loadEntries()[0].geomJson).size)
        assertEquals(0, SurveyState.points.size)
    }

    @Test
    fun aMeasurementIsSavedToTheChosenBuilding() {
        val (_, bid) = building("13900000201")
        SurveyState.points.addAll(listOf(point(90.0, 10.0, "P1"), point(0.0, 10.0, "P2")))
        compose.setContent { SurveySaveScreen(nav) }
        compose.waitFor("西山院")
        compose.onNodeWithText("西山院").performClick()
        compose.waitFor("正房")
        compose.onNodeWithText("正房").performClick()
        // The toast and pop are posted to the main thread, so the looper is idled inside the wait
        // until the screen has popped once.
        compose.waitUntil(8_000) { shadowOf(Looper.getMainLooper()).idle(); pops == 1 }
        assertEquals("已保存到「正房」", ShadowToast.getTextOfLatestToast())
        val saved = runBlocking { repo.call { repo.api.listSurveys(bid) } }.data!!
        // Two points are saved as a "line" survey, and the working points are cleared after
        // saving.
        assertEquals(listOf("line"), saved.map { it.type })
        assertEquals(0, SurveyState.points.size)
    }

    @Test
    fun aLoggedPointAndTemporaryDataAreImported() {
        PointLog.initPrefs(RuntimeEnvironment.getApplication() as com.telriza.app.RtkApp)
        // A logged point and a two-point temporary line together give the three points that the
        // import should add.
        PointLog.recordPoint("界桩9", null, HERE.first, HERE.second, 25.3, 4)
        SurveyTempStore.initPrefs(RuntimeEnvironment.getApplication() as com.telriza.app.RtkApp)
        SurveyTempStore.addRecord("line", "线 暂存", Gson().toJson(listOf(point(0.0, 1.0, "T1"), point(0.0, 2.0, "T2"))), "{}")
        compose.setContent { SurveyImportScreen(nav) }
        compose.onNodeWithText("界桩9", substring = true).performClick()
        compose.onNodeWithText("线 暂存").performClick()
        // Imported points keep their names in the order they were picked, and each is marked with
        // the import source.
        assertEquals(listOf("界桩9", "T1", "T2"), SurveyState.points.map { it.name })
        assertEquals(listOf("导入", "导入", "导入"), SurveyState.points.map { it.src })
        compose.onNodeWithText("已导入 3 个点").assertExists()
    }

    @Test
    fun navigationToAPointGivesDistanceAndDirection() {
        SurveyState.navTarget = point(180.0, 20.0, "P7")
        compose.withReceiver { SurveyNavScreen(nav) }
        compose.waitFor("距离 20.00 m")
        compose.onNodeWithText("向南", substring = true).assertExists()
    }

    @Test
    fun aReceivedShareIsImportedIntoTheMeasurement() {
        signIn("13900000301")
        // Both numbers are signed in so each exists as a user; the last sign-in, 302, is the
        // sender of the share below.
        signIn("13900000302")
        val payload = Gson().toJson(listOf(point(0.0, 5.0, "A"), point(90.0, 5.0, "B")))
        runBlocking { repo.call { repo.api.shareSurvey("13900000301", "邻宅边界", "line", payload) } }
        // Switching back to 301 makes the shares screen list what 302 sent to it.
        signIn("13900000301")
        compose.setContent { SurveySharesScreen(nav) }
        compose.waitFor("邻宅边界")
        compose.onNodeWithText("导入测量").performClick()
        assertEquals(listOf(PageId.SURVEY_MAIN), pushed)
        assertEquals(listOf("A", "B"), SurveyState.points.map { it.name })
    }

    @Test
    fun rtkDataPicksABuildingAndOpensItsArchives() {
        building("13900000401")
        compose.setContent { RtkDataScreen(nav) }
        compose.waitFor("西山院")
        compose.onNodeWithText("西山院").performClick()
        compose.waitFor("正房")
        compose.onNodeWithText("正房").performClick()
        // After a building is chosen, the archive entry is found by the page's own title and opens
        // that page.
        compose.onNodeWithText(PageId.RTK_SURVEYS.title).performClick()
        assertEquals(listOf(PageId.RTK_SURVEYS), pushed)
    }

    @Test
    fun theRecordsOfTheBuildingAreListed() {
        val (pid, bid) = building("13900000501")
        // The record is saved against this building, so listing the building's records shows its
        // name, 95.0° and the fenjin text.
        runBlocking { repo.call { repo.api.saveRecord(pid, "大门", "RTK", bid, null, null, 95.0, null, null, null, "卯山酉向", null, null, null, null, 4, null, null) } }
        // The records and surveys screens read the project and building from SurveyState, so the
        // ids are set before composing.
        SurveyState.setProjectId(pid); SurveyState.setBuildingId(bid)
        compose.setContent { RtkRecordsScreen(nav) }
        compose.waitFor("大门")
        compose.onNodeWithText("大门 · 95.0° · 卯山酉向", substring = true).assertExists()
    }

    @Test
    fun aSavedSurveyOpensItsDetail() {
        val (pid, bid) = building("13900000601")
        // An area survey with an empty point list is enough for it to appear in the list by name.
        runBlocking { repo.call { repo.api.saveSurveyGeometry(pid, bid, "area", "院落", "[]", "{}", "{}", "{}", "") } }
        SurveyState.setProjectId(pid); SurveyState.setBuildingId(bid)
        compose.setContent { RtkSurveysScreen(nav) }
        compose.waitFor("院落")
        compose.onNodeWithText("院落 · 面积").performClick()
        compose.waitUntil(8_000) { pushed.isNotEmpty() }
        assertEquals(listOf(PageId.SURVEY_DETAIL), pushed)
        // Opening a survey copies it into SurveyState.detail before the detail page is pushed.
        assertEquals("院落", SurveyState.detail!!.name)
    }

    @Test
    fun theDetailShowsTheAreaAndImportsItsPoints() {
        // A sits at the origin (0 m), B is 20 m east and C 10 m north, a right triangle of 20 × 10
        // / 2 = 100 m².
        val pts = listOf(point(0.0, 0.0, "A"), point(90.0, 20.0, "B"), point(0.0, 10.0, "C"))
        SurveyState.detail = SurveyDto(id = 1, name = "菜地", pointsJson = Gson().toJson(pts))
        compose.setContent { SurveyDetailScreen(nav) }
        compose.onNodeWithText("面积  " + String.format(Locale.US, "%.2f", SurveyGeometry.polygonArea(pts)), substring = true).assertExists()
        compose.onNodeWithText("导入到测量").performScrollTo().performClick()
        assertEquals(listOf("导入", "导入", "导入"), SurveyState.points.map { it.src })
        assertEquals(listOf(PageId.SURVEY_MAIN), pushed)
    }

    @Test
    fun aSurveyIsSharedToAnotherPhone() {
        signIn("13900000701")
        signIn("13900000702")
        SurveyState.detail = SurveyDto(id = 1, name = "后院", type = "line", pointsJson = Gson().toJson(listOf(point(0.0, 0.0, "A"), point(0.0, 3.0, "B"))))
        compose.setContent { SurveyDetailScreen(nav) }
        compose.onNodeWithText("分享给(手机号)").performScrollTo().performTextInput("13900000701")
        compose.onNodeWithText("分享").performScrollTo().performClick()
        // The share call answers asynchronously, so the looper is idled until a toast appears.
        compose.waitUntil(8_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已分享给 13900000701", ShadowToast.getTextOfLatestToast())
        signIn("13900000701")
        // Signing in as the receiver shows that the share arrived under 701's account.
        assertEquals(listOf("后院"), runBlocking { repo.call { repo.api.listSurveyShares() } }.data!!.map { it.name })
    }
}
