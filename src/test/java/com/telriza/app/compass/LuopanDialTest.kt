/*
 * Tests the luopan compass dial under Robolectric. Before each test a compass view is inflated,
 * and its CompassView is captured through the inflate callback. Tests then drive the heading,
 * either with a synthetic rotation-vector event or with setHeading, and read back the labels the
 * view writes into its TextViews. Setup order matters: TestServer and AppPrefs come up first, and
 * the rotation-vector sensor is added to the shadow SensorManager before inflation. Other tests
 * cover the lock button, going to and back from the full-screen dial, and the sensor listener
 * following the view's attachment to a window.
 */
package com.telriza.app.compass

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.AppPrefs
import com.telriza.app.R
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.telriza.app.screens.LuopanDialScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.server.TestServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.telriza.app.screens.PageId
import com.telriza.app.screens.inflateCompassView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class LuopanDialTest {
    /**
     * Only the menu test composes LuopanDialScreen with this rule; the other tests work on the
     * View tree directly.
     */
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this SensorManager injects the sensor and its events, and reports which
     * listeners are registered.
     */
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private lateinit var view: View
    /**
     * Assigned only by the callback passed to inflateCompassView; the tests read it right after
     * inflate, so they rely on that callback having run by then.
     */
    private lateinit var compass: CompassView

    @Before
    fun inflate() {
        // the dial screen loads its help text from the server: start the replacement one before any client is built
        TestServer.start()
        AppPrefs.init(context)
        // Registered before inflation so that getDefaultSensor(TYPE_ROTATION_VECTOR) returns a
        // sensor, both for the dial and for the event the first test builds.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        // The third argument false gives the normal dial; passing true, as the screen-button test
        // does, gives the full-screen variant.
        view = inflateCompassView(context, NavActions({}, {}, {}, {}, {}, {}, false, {}, {}), false, { compass = it }, {})
    }

    /**
     * Returns the text of the TextView with the given id as a String, for comparing labels.
     */
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun deviceHeadingShowsItsMountainAndFenjin() {
        // a device lying flat, turned 30° clockwise from magnetic north (a rotation of -30° about z)
        val half = Math.toRadians(-30.0) / 2
        // A rotation-vector event holds a unit quaternion (x, y, z, w); a turn of θ about z is (0,
        // 0, sin(θ/2), cos(θ/2)). Here θ = -30°, so the half-angle is -15°, giving z ≈ -0.2588 and
        // w ≈ 0.9659.
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
            .setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat()))
            .build()
        // Delivered to every listener the shadow holds, so the assertions below pass only if the
        // compass is registered at this point.
        shadowOf(sensors).sendSensorEventToListeners(event)
        // The 0.01 tolerance absorbs float rounding in turning the quaternion back into a heading.
        assertEquals(30f, compass.heading, 0.01f)
        assertEquals("丑  30.00°", text(R.id.compass_main_des))
        // The 24 mountains are 15° wide and centred on multiples of 15°, so 丑 at 30° covers 30 ±
        // 7.5, that is 22.5° to 37.5°.
        assertEquals("丑山未向  22.5°-37.5°", text(R.id.bottom_compass_main_des))
        // 30° lies in the sixth of the 64 fen-jin (5.625° each)
        assertEquals("火雷噬嗑  初九  上九", text(R.id.bottom_compass_sub_des))
    }

    @Test
    fun mountainsMeetHalfwayAndWrapAtNorth() {
        // 子 is centred on 0° and covers 352.5° to 7.5° across north. So 352.4 still falls in 壬,
        // 352.6 and 7.4 fall in 子, and 7.6 falls in 癸.
        compass.setHeading(352.4f)
        assertEquals("壬", text(R.id.compass_main_des).substringBefore(' '))
        compass.setHeading(352.6f)
        assertEquals("子", text(R.id.compass_main_des).substringBefore(' '))
        compass.setHeading(7.4f)
        assertEquals("子", text(R.id.compass_main_des).substringBefore(' '))
        compass.setHeading(7.6f)
        assertEquals("癸", text(R.id.compass_main_des).substringBefore(' '))
        // a heading below 0 or past 360 turns into 0..360
        compass.setHeading(-5f)
        // -5 + 360 = 355, which lies inside 子's span of 352.5° to 7.5°.
        assertEquals("子  355.00°", text(R.id.compass_main_des))
        // 355 / 5.625 ≈ 63.1, so this is the last of the 64 fen-jin; at 5°, 5 / 5.625 ≈ 0.89 lands
        // in the first, hence the different text below.
        assertEquals("坤为地  初六  上六", text(R.id.bottom_compass_sub_des))
        compass.setHeading(365f)
        assertEquals("子  5.00°", text(R.id.compass_main_des))
        assertEquals("地雷复  初九  上六", text(R.id.bottom_compass_sub_des))
    }

    @Test
    fun aLockedDialKeepsItsReading() {
        compass.setHeading(100f)
        // Locking after a reading of 100° must freeze both the heading and the label, so the
        // setHeading(200) that follows is ignored.
        view.findViewById<View>(R.id.lock_img).performClick()
        compass.setHeading(200f)
        assertEquals(100f, compass.heading, 0f)
        // 100° falls in 乙, which is centred on 105° and covers 97.5° to 112.5°.
        assertEquals("乙  100.00°", text(R.id.compass_main_des))
    }

    @Test
    fun theScreenButtonOpensTheFullScreenDialAndComesBack() {
        val pushed = mutableListOf<PageId>()
        var popped = 0
        // The first callback records each pushed page and the second counts pops, so the test can
        // check both directions of the screen button.
        val nav = NavActions({ pushed.add(it) }, { popped++ }, {}, {}, {}, {}, false, {}, {})
        // A separate normal dial whose screen button should push exactly LUOPAN_FULL.
        inflateCompassView(context, nav, false, {}, {}).findViewById<View>(R.id.screen_model_ll).performClick()
        assertEquals(listOf(PageId.LUOPAN_FULL), pushed)
        // The full-screen variant labels its button 还原, and its click pops instead of pushing.
        val full = inflateCompassView(context, nav, true, {}, {})
        assertEquals("还原", full.findViewById<TextView>(R.id.screen_model_tv).text.toString())
        full.findViewById<View>(R.id.screen_model_ll).performClick()
        assertEquals(1, popped)
    }

    @Test
    fun theDialScreenMenuOpensTheFullScreenDial() {
        val pushed = mutableListOf<PageId>()
        // The Compose screen shows the title 罗盘 and an overflow menu (⋮) whose 全屏罗盘 item pushes
        // the same page as the View button.
        compose.setContent { LuopanDialScreen(NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, false, {}, {})) }
        compose.onNodeWithText("罗盘").assertExists()
        compose.onNodeWithText("⋮").performClick()
        compose.onNodeWithText("全屏罗盘").performClick()
        assertEquals(listOf(PageId.LUOPAN_FULL), pushed)
    }

    @Test
    fun closingTheDialStopsItsSensorAndOpeningItAgainRestartsIt() {
        // setup() takes the Activity through its start-up lifecycle, so setContentView attaches
        // the view to a live window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(view)
        assertTrue(shadowOf(sensors).hasListener(compass))
        (view.parent as ViewGroup).removeView(view)
        assertFalse(shadowOf(sensors).hasListener(compass))
        // The same view instance is reattached, which must register its listener again.
        activity.setContentView(view)
        assertTrue(shadowOf(sensors).hasListener(compass))
    }
}
