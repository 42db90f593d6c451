/*
 * Drives the stake-out screens under Robolectric through both flows. The sit-face flow runs from
 * degree entry through the start point, far and near guidance, and arrival to the done card. The
 * azimuth flow runs from bearing entry to the base point, centring, and the result card. Each
 * screen reads and writes the shared singleton state aliased as StakeState and MeasureState, so
 * one screen's output is the next screen's input. The tests seed that state directly instead of
 * replaying earlier steps. Navigation is captured by recording every pushed PageId, and TestServer
 * supplies the backend for the project and record calls.
 */
package com.telriza.app.stake

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.telriza.app.geo.GeoMath
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MeasureState as SaveSource
import com.telriza.app.member.MembershipManager
import com.telriza.app.projects.signIn
import com.telriza.app.screens.C1StakeScreen
import com.telriza.app.screens.C1pDoneScreen
import com.telriza.app.screens.C1pStakeScreen
import com.telriza.app.screens.C1pStep1Screen
import com.telriza.app.screens.C1pStep2Screen
import com.telriza.app.screens.C2FarScreen
import com.telriza.app.screens.C3NearScreen
import com.telriza.app.screens.C4ArriveScreen
import com.telriza.app.screens.MeasureState
import com.telriza.app.screens.MemberGate
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SetPointScreen
import com.telriza.app.screens.StakeDoneScreen
import com.telriza.app.screens.StakeMath
import com.telriza.app.screens.StakeProjectScreen
import com.telriza.app.server.TestServer
import com.telriza.app.ui2.MeasureState as StakeState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StakeScreensTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Collects every page pushed through nav, in order; each test asserts on this list to check
     * which page a button leads to.
     */
    private val pushed = mutableListOf<PageId>()
    /**
     * Only the first callback, the push, is recorded; the others do nothing. The seventh argument
     * is the logged-in flag, which MineScreenTest sets to false and true.
     */
    private val nav = NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})

    @Before
    fun clean() {
        TestServer.start()
        // The state objects are singletons that outlive a test, so the target, distance and points
        // are reset here; the 10.0 m default distance is what
        // theStartPointFixesTheTargetAlongTheAxis later measures.
        StakeState.targetZuoDeg = null; StakeState.distM = 10.0; StakeState.clear()
        // Clears the azimuth flow's target and collected points in the same way, so no test sees
        // values left by another.
        MeasureState.setTargetAzMagDeg(null); MeasureState.reset()
    }

    @Test
    fun theStakeRoutesAreBehindTheMemberGate() {
        MembershipManager.clear()
        compose.setContent { MemberGate(nav, "坐向放线") { C1StakeScreen(nav) } }
        compose.onNodeWithText("「坐向放线」为 VIP 功能").assertExists()
        compose.onNodeWithText("下一步 · 确认起始点").assertDoesNotExist()
    }

    @Test
    fun aProjectRecordStartsASitFaceStakeOut() {
        signIn("13900000101")
        val repo = LuopanRepository()
        // The project must exist on the test server before a record can be attached to it; its id
        // feeds saveRecord below.
        val pid = runBlocking { repo.createProject("阳宅", "", "东湖宅", "", null, null).data!!.id }
        // Saves a record whose degree argument is 183.0; opening it from the project screen must
        // copy that degree into targetZuoDeg.
        runBlocking { repo.call { repo.api.saveRecord(pid, "屋向", "RTK", null, null, null, 183.0, null, null, null, "子山午向", null, null, null, null, 4, null, null) } }
        compose.setContent { StakeProjectScreen(nav) }
        compose.waitFor("东湖宅")
        compose.onNodeWithText("东湖宅").performClick()
        compose.waitFor("屋向")
        compose.onNodeWithText("坐向放线").performClick()
        assertEquals(listOf(PageId.C_SETPT), pushed)
        // The record's 183.0 reaches the stake state unchanged, and the flow goes straight to the
        // start-point page.
        assertEquals(183.0, StakeState.targetZuoDeg!!, 0.0)
    }

    @Test
    fun theSitFaceInputTakesTheDegreeAndDistance() {
        compose.setContent { C1StakeScreen(nav) }
        // The first editable field on this screen is the degree input; the distance field is found
        // by its label on the next line.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("180")
        compose.onNodeWithText("放线距离(米)").performTextReplacement("5")
        compose.onNodeWithText("下一步 · 确认起始点").performClick()
        assertEquals(listOf(PageId.C_SETPT), pushed)
        assertEquals(180.0, StakeState.targetZuoDeg!!, 0.0)
        assertEquals(5.0, StakeState.distM, 0.0)
    }

    @Test
    fun theStartPointFixesTheTargetAlongTheAxis() {
        StakeState.targetZuoDeg = 0.0
        // With a target of 0° (north) and the 10 m distance left by clean(), tapping the button
        // must place B 10 m from A.
        compose.withReceiver { SetPointScreen(nav) }
        compose.onNodeWithText("在此打点 · 起始点").performClick()
        assertEquals(listOf(PageId.C2_FAR), pushed)
        val a = StakeState.rawA!!; val b = StakeState.targetB!!
        assertEquals(HERE.first, a.first, 1e-7)
        // The 1e-3 m tolerance allows for the geodesic rounding between destination and the
        // haversine check.
        assertEquals(10.0, GeoMath.haversineDistance(a.first, a.second, b.first, b.second), 1e-3)
        // The bearing from A to B must match the stored true bearing, so B lies on the stake-out
        // axis.
        assertEquals(StakeState.targetTrueBearing!!, GeoMath.initialBearing(a.first, a.second, b.first, b.second), 1e-3)
    }

    @Test
    fun farGuidanceGivesDistanceAndDirection() {
        // The target is 12 m due east of the receiver's position, so the screen should read 12.00
        // m and tell the user to walk east.
        StakeState.targetB = StakeMath.destination(HERE.first, HERE.second, 90.0, 12.0)
        compose.withReceiver { C2FarScreen(nav) }
        compose.waitFor("距目标 12.00 m")
        compose.onNodeWithText("向东走", substring = true).assertExists()
        // At 12 m the button for near guidance stays disabled; it only becomes usable once within
        // 1 m.
        compose.onNodeWithText("已进入 1 m 内 · 近距离引导").assertIsNotEnabled()
    }

    @Test
    fun nearGuidanceCountsCentimetresAndWaitsForTheAccuracy() {
        // 0.5 m south is 50.0 cm, inside the near range, but far from the 3 cm stake accuracy.
        StakeState.targetB = StakeMath.destination(HERE.first, HERE.second, 180.0, 0.5)
        compose.withReceiver { C3NearScreen(nav) }
        compose.waitFor("距目标 50.0 cm")
        // The stake button stays disabled until the remaining distance is within the stake
        // accuracy.
        compose.onNodeWithText("到位 · 放桩").assertIsNotEnabled()
    }

    @Test
    fun arrivingOnTheTargetPlacesTheStake() {
        StakeState.rawA = StakeMath.destination(HERE.first, HERE.second, 0.0, 10.0)
        // B equals the receiver's position, so 0 cm remains, which is under the 3 cm shown in the
        // label, and staking is allowed.
        StakeState.targetB = HERE
        compose.withReceiver { C4ArriveScreen(nav) }
        compose.onNodeWithText("✓ 已满足放线精度(< 3 cm) · 可放桩", substring = true).assertExists()
        compose.onNodeWithText("确认 · 放桩").performClick()
        assertEquals(listOf(PageId.C_DONE), pushed)
        assertEquals(HERE.first, StakeState.placedB!!.first, 1e-7)
        // Confirming stores the placed point and its quality, which the done and save pages read.
        assertNotNull(StakeState.qualPlaced)
    }

    @Test
    fun theDoneCardShowsTheMeasuredDegreeAndFenjin() {
        StakeState.rawA = HERE
        // The placed point is offset by 180° plus the declination, so the magnetic degree shown on
        // the done card comes out as exactly 180.0.
        StakeState.placedB = StakeMath.destination(HERE.first, HERE.second, 180.0 + StakeMath.declination(HERE.first, HERE.second), 10.0)
        compose.setContent { StakeDoneScreen(nav) }
        compose.onNodeWithText("放线度数 180.0° · 午山子向", substring = true).assertExists()
        compose.onNodeWithText("保存到项目").performClick()
        assertEquals(listOf(PageId.C5_SAVE), pushed)
        // The done screen tags the save with the "stake" source so the save page knows which flow
        // produced the data.
        assertEquals("stake", SaveSource.getSource())
    }

    @Test
    fun theAzimuthInputLeadsToTheBasePoint() {
        compose.setContent { C1pStakeScreen(nav) }
        // The first editable field takes the magnetic azimuth; 90 should be stored unchanged
        // before moving to the base-point step.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("90")
        compose.onNodeWithText("下一步 · 前往基准点").performClick()
        assertEquals(listOf(PageId.C1P_S1), pushed)
        assertEquals(90.0, MeasureState.getTargetAzMagDeg()!!, 0.0)
    }

    @Test
    fun theBasePointIsTakenFromTheReceiver() {
        MeasureState.setTargetAzMagDeg(90.0)
        compose.withReceiver { C1pStep1Screen(nav) }
        compose.onNodeWithText("在此打点 · 基准点").performClick()
        assertEquals(listOf(PageId.C1P_S2), pushed)
        // The raw base is read back as an untyped Pair, so its longitude is cast to Double before
        // comparing with the receiver's.
        assertEquals(HERE.second, (MeasureState.getRawBase() as Pair<*, *>).second as Double, 1e-7)
        // Taking the base point turns the 90° magnetic target into a true bearing by adding the
        // local declination.
        assertEquals(90.0 + StakeMath.declination(HERE.first, HERE.second), MeasureState.getTargetTrueBearing()!!, 1e-9)
    }

    @Test
    fun aPointOnTheAzimuthLineIsCentredAndCollected() {
        MeasureState.setTargetTrueBearing(45.0)
        // Putting the base 8 m away on the 225° bearing puts the receiver 8 m out along the 45°
        // ray, so it is exactly on the line and the screen reports centred.
        MeasureState.setRawBase(StakeMath.destination(HERE.first, HERE.second, 225.0, 8.0))
        compose.withReceiver { C1pStep2Screen(nav) }
        compose.waitFor("✓ 已对中")
        compose.onNodeWithText("对中 · 采集目标点").performClick()
        assertEquals(listOf(PageId.C1P_DONE), pushed)
        assertNotNull(MeasureState.getPlaced())
    }

    @Test
    fun theAzimuthResultShowsTheMeasuredBearing() {
        MeasureState.setTargetAzMagDeg(90.0)
        MeasureState.setRawBase(HERE)
        // The placed point lies 6 m from the base along 90° true plus declination, so the result
        // reads a 90.0° measured bearing and 6.00 m.
        MeasureState.setPlaced(StakeMath.destination(HERE.first, HERE.second, 90.0 + StakeMath.declination(HERE.first, HERE.second), 6.0))
        compose.setContent { C1pDoneScreen(nav) }
        compose.onNodeWithText("实测方位 90.0°", substring = true).assertExists()
        compose.onNodeWithText("基准点 → 目标点 6.00 m").assertExists()
        compose.onNodeWithText("保存到项目").performClick()
        assertEquals(listOf(PageId.C5_SAVE), pushed)
        // The azimuth flow saves with the "azstake" source, distinct from the sit-face flow's
        // "stake".
        assertEquals("azstake", SaveSource.getSource())
    }
}
