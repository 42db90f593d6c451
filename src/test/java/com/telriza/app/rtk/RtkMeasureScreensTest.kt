/*
 * Drives the measuring screens in Compose tests under Robolectric. It checks that their results
 * land in shared singletons (PointRegistry, CompassSelectionState, both MeasureState objects,
 * CompassSaveState, AppState) and in saved project records. Navigation is recorded rather than
 * performed, so multi-page tests assert the push and then switch a mutableStateOf page by hand to
 * render the next screen. Project tests sign in and create a project through LuopanRepository
 * against a TestServer started with the class. They then read the records back to compare with
 * what the screens showed. The singletons outlive a test, so each test sets or resets the state it
 * reads before composing.
 */
package com.telriza.app.rtk

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.telriza.app.liqi.findSector
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.screens.AppState
import com.telriza.app.screens.B1AxisScreen
import com.telriza.app.screens.B2PointScreen
import com.telriza.app.screens.B3ResultScreen
import com.telriza.app.screens.B4AzimuthScreen
import com.telriza.app.screens.CompassSaveState
import com.telriza.app.screens.CompassSelectionState
import com.telriza.app.screens.DraftPoint
import com.telriza.app.screens.E1HistoryScreen
import com.telriza.app.screens.E2ManualScreen
import com.telriza.app.screens.E2pFullScreen
import com.telriza.app.screens.E3DegreeScreen
import com.telriza.app.screens.MeasureState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PointRegistry
import com.telriza.app.screens.PointTarget
import com.telriza.app.screens.RecordStepScreen
import com.telriza.app.screens.ConnectScreen
import com.telriza.app.screens.SaveStepScreen
import com.telriza.app.screens.sittingFromAxis
import com.telriza.app.settings.NtripSettings
import com.telriza.app.ui2.BuildingContext
import gnss.GnssSystem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RtkMeasureScreensTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every page pushed through nav, in order; tests check last() or the whole list.
     */
    private val pushed = mutableListOf<PageId>()
    private var pops = 0
    /**
     * Push appends to pushed and pop counts in pops; the other callbacks do nothing.
     */
    private val nav = NavActions({ pushed.add(it) }, { pops++ }, {}, {}, {}, {}, true, {}, {})
    // The connect page builds its repository on entry: the server's address is set before that
    private val server = com.telriza.app.server.TestServer.start()
    /**
     * Lazy, so the repository is built only on first use, after server has started in the
     * initializer above.
     */
    private val repo by lazy { LuopanRepository() }

    /**
     * Matches by substring and waits up to 15 s, for text that appears only after server or
     * receiver work.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the node with [text], scrolled into view first where it sits in a scrolling column. */
    private fun click(text: String) {
        val node = compose.onNodeWithText(text)
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /**
     * Signs in, then creates a project at 30.5, 114.3 and returns its id; data!! fails the test if
     * no project came back.
     */
    private fun newProject(phone: String, name: String): Long = runBlocking {
        signIn(phone)
        repo.createProject("阳宅", "", name, "", 30.5, 114.3).data!!.id
    }

    @Test
    fun aPointIsCapturedFromTheConnectedReceiver() {
        val app = RuntimeEnvironment.getApplication() as com.telriza.app.RtkApp
        NtripSettings.init(app)
        NtripSettings.saveConfig("", "", "", "", "")
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        // Same shadow USB device setup as the link tests, with permission granted.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        PointRegistry.resetAxis()
        // The axis kind and PointTarget tell B2PointScreen which slot to fill, here the "sit" end
        // of a sit-face axis, read back from axisPts below.
        PointRegistry.axis = "sit-face"
        PointTarget.kind = "axis"; PointTarget.key = "sit"
        val page = mutableStateOf("connect")
        compose.setContent { if (page.value == "connect") ConnectScreen(nav, "bt") else B2PointScreen(nav) }
        // Picks the USB entry, then the connect button; a node matches only if it contains the
        // text and is clickable, and it is scrolled to where possible.
        for (t in listOf("USB 串口设备", "连接 RTK")) compose.onNode(hasText(t, substring = true) and hasClickAction()).apply { runCatching { performScrollTo() } }.performClick()
        // The connect page is left only once "单点" shows, so the point page has a solution to
        // capture.
        waitFor("单点")
        page.value = "point"
        compose.onNodeWithText("采集此点").assertIsEnabled()
        click("采集此点")
        // Capturing pops the point page once; the stored point carries the receiver's position and
        // GPS quality.
        assertEquals(1, pops)
        val p = PointRegistry.axisPts.getValue("sit")
        assertEquals(30.502057, p.lat, 1e-6)
        assertEquals(114.342797, p.lon, 1e-6)
        assertEquals(GnssSystem.GPS, p.qual)
    }

    @Test
    fun anAxisGivesItsSittingMountainWhichIsSavedToTheProjectAndListed() {
        val id = newProject("13800000061", "武汉测量")
        BuildingContext.clear()
        // Clearing the current id first lets the last check show that saving set it to this
        // project.
        AddBuildingState.currentId = 0L
        // the face end 20 m due north of the sit end: the house faces north and sits south (午)
        PointRegistry.resetAxis()
        PointRegistry.putAxisPoint("sit-face", "sit", DraftPoint(30.5, 114.3, GnssSystem.RTK_FIXED))
        // 0.00018° of latitude is about 0.00018 × 111319 ≈ 20.0 m, the distance the saved record
        // must carry.
        PointRegistry.putAxisPoint("sit-face", "face", DraftPoint(30.50018, 114.3, GnssSystem.RTK_FIXED))
        val page = mutableStateOf(PageId.B1_AXIS)
        compose.setContent {
            when (page.value) {
                PageId.B1_AXIS -> B1AxisScreen(nav)
                PageId.B3_RESULT -> B3ResultScreen(nav)
                PageId.B5_SAVE -> SaveStepScreen(nav)
                else -> RecordStepScreen(nav)
            }
        }
        // The button only pushes the result page; the test then renders it itself by setting page.
        click("计算坐向")
        assertEquals(PageId.B3_RESULT, pushed.last())
        page.value = PageId.B3_RESULT
        // zuo is the degree the saved record and the record page must both show.
        val zuo = sittingFromAxis()!!.first
        waitFor("午山子向")
        compose.onNodeWithText("固定解").assertExists()
        click("保存到项目")
        assertEquals(PageId.B5_SAVE, pushed.last())
        page.value = PageId.B5_SAVE
        waitFor("武汉测量")
        click("武汉测量")
        click("保存")
        // Saving is asynchronous; the push to the record page marks it done, so listRecords runs
        // only after the record exists.
        compose.waitUntil(5_000) { pushed.last() == PageId.B6_RECORD }
        val rec = runBlocking { repo.listRecords(id).data!!.single() }
        assertEquals("坐向" to "测量", rec.name to rec.measureSource)
        assertEquals(zuo, rec.degree!!, 1e-9)
        // xiang must be the mountain findSector gives for zuo.
        assertEquals(findSector(zuo)!!.mountain, rec.xiang)
        assertEquals(20.0, rec.distance!!, 0.1)
        assertEquals(id, AddBuildingState.currentId)
        page.value = PageId.B6_RECORD
        // The record page shows zuo with one decimal, formatted the same way.
        waitFor("%.1f°".format(zuo))
    }

    @Test
    fun anAzimuthStakeOutIsSavedWithItsDistance() {
        val id = newProject("13800000068", "放线项目")
        BuildingContext.clear()
        AddBuildingState.currentId = 0L
        // base and placed target 20 m apart, due north
        MeasureState.setRawBase(30.5 to 114.3)
        MeasureState.setPlaced(30.50018 to 114.3)
        MeasureState.setTargetAzMagDeg(0.0)
        MeasureState.setQualPlaced(GnssSystem.RTK_FIXED)
        // The source is set on the luopanapi MeasureState, a different object from the screens
        // MeasureState set above; the saved measureSource checked below is "方位放线".
        com.telriza.app.luopanapi.MeasureState.setSource("azstake")
        compose.setContent { SaveStepScreen(nav) }
        waitFor("放线项目")
        click("放线项目")
        click("保存")
        // Any push means the save finished.
        compose.waitUntil(5_000) { pushed.isNotEmpty() }
        val rec = runBlocking { repo.listRecords(id).data!!.single() }
        assertEquals("方位放线", rec.measureSource)
        assertEquals(20.0, rec.distance!!, 0.1)
    }

    @Test
    fun anAzimuthIsHandedToTheSavePage() {
        PointRegistry.clearAzPoints()
        PointRegistry.putAzPoint("base", DraftPoint(30.5, 114.3, GnssSystem.RTK_FIXED))
        // the target 100 m to the south-west
        PointRegistry.putAzPoint("target", DraftPoint(30.49936, 114.29926, GnssSystem.RTK_FIXED))
        compose.setContent { B4AzimuthScreen(nav) }
        compose.onNodeWithText("坤方").assertExists()
        click("保存到项目")
        assertEquals(listOf(PageId.B5_SAVE), pushed)
        assertEquals("measure_az", com.telriza.app.luopanapi.MeasureState.getSource())
        assertEquals(30.49936, CompassSaveState.getRTgt()!!.first as Double, 1e-9)
        // Accepts 225 ± 7.5°, a 15° window around the bearing worked out above.
        assertTrue(CompassSaveState.getAzMagDeg()!! in 217.5..232.5)
    }

    @Test
    fun aDegreeTypedOnTheKeypadBecomesTheHouseSitting() {
        compose.setContent { E3DegreeScreen(nav) }
        // Tapping 1, 8 and 3 enters 183, and the confirm button's label shows it as 183.0°.
        listOf("1", "8", "3").forEach { click(it) }
        compose.onNodeWithText("午山子向", substring = true).assertExists()
        click("✓ 确定 · 183.0°")
        assertEquals(183.0, MeasureState.getHouseZuoDeg()!!, 0.0)
        assertEquals("deg", MeasureState.getHouseZuoSource())
        assertEquals(1, pops)
    }

    @Test
    fun aMountainPickedByHandGivesItsFenjinDegree() {
        compose.setContent { E2ManualScreen(nav) }
        click("子山午向")
        // The fenjin picked under 子山午向 gives 357.0°, checked below.
        click("兼壬丙 丙子分金")
        click("✓ 确定 · 子山午向")
        assertEquals(357.0, MeasureState.getHouseZuoDeg()!!, 1e-9)
        assertEquals("manual", MeasureState.getHouseZuoSource())
    }

    @Test
    fun aSavedRtkRecordIsChosenFromTheHistory() {
        val id = newProject("13800000062", "洛阳测量")
        runBlocking {
            // Two records on the project: a measured one, 坤山艮向 at 222.4°, and a hand one at 90°;
            // only the first is picked.
            repo.updateProject(id, "坐向", "测量", null, azTrue = 222.4, mountain = "坤山艮向", bLat = 34.6, bLon = 112.4, dist = 4.1)
            repo.updateProject(id, "屋向", "手动", null, azTrue = 90.0)
        }
        // The project, with both records, is selected before the history screen composes.
        AddBuildingState.selectProject(runBlocking { repo.getProjectDetail(id).data!! })
        compose.setContent { E1HistoryScreen(nav) }
        waitFor("坤山艮向")
        click("坤山艮向")
        click("✓ 确定 · 坤山艮向")
        assertEquals(222.4, MeasureState.getHouseZuoDeg()!!, 0.0)
        // A record saved with source "测量" comes back as source "rtk".
        assertEquals("rtk", MeasureState.getHouseZuoSource())
    }

    @Test
    fun theFullEntryOpensTheAnalysisWithItsFields() {
        compose.setContent { E2pFullScreen(nav) }
        // Text fields in composition order: the first takes 183, which becomes manualDeg, and the
        // second takes 225, which comes back as lailongChar "坤".
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("183")
        fields[1].performTextInput("225")
        click("开始理气分析")
        assertEquals(listOf(PageId.LIQI_QUERY_RESULT), pushed)
        val form = AppState.form!!
        assertEquals(183.0, form.manualDeg!!, 0.0)
        assertEquals("坤", form.lailongChar)
        // No third value is entered, so qushuiChar stays null.
        assertNull(form.qushuiChar)
    }

    @Test
    fun aLeftRightAxisTakesTheLeftEndAsA() {
        PointRegistry.resetAxis()
        PointRegistry.putAxisPoint("left-right", "left", DraftPoint(30.5, 114.3, GnssSystem.RTK_FIXED))
        // The right end lies 0.0002° east of the left, about 19 m at this latitude.
        PointRegistry.putAxisPoint("left-right", "right", DraftPoint(30.5, 114.3002, GnssSystem.RTK_FIXED))
        compose.setContent { B1AxisScreen(nav) }
        click("计算坐向")
        assertEquals("left-right", CompassSelectionState.getAxis())
        // A's longitude is the left point's, so the left end became A.
        assertEquals(114.3, CompassSelectionState.getRawA()!!.second, 0.0)
        // the line runs east, so the house faces north and sits south
        assertEquals(180.0, sittingFromAxis()!!.second, 0.01)
    }

    @Test
    fun aLeftRightAxisFacesNinetyDegreesLeftOfItsLine() {
        // left end west of the right end: the line runs east, the house faces north, like a sit-face axis run north
        CompassSelectionState.setAxis("left-right")
        CompassSelectionState.setRawA(Pair(30.5, 114.3))
        CompassSelectionState.setRawB(Pair(30.5, 114.3002))
        val lr = sittingFromAxis()!!
        CompassSelectionState.setAxis("sit-face")
        // Moving B 0.0002° north of A turns the same two points into a sit-face axis that runs
        // north.
        CompassSelectionState.setRawB(Pair(30.5002, 114.3))
        val sf = sittingFromAxis()!!
        assertEquals(sf.second, lr.second, 0.01)
        assertEquals(180.0, sf.second, 1e-9)
        // With B missing, sittingFromAxis gives null, not an angle.
        CompassSelectionState.setRawB(null)
        assertNull(sittingFromAxis())
    }
}
