package com.telriza.app.compass

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.mutableStateOf
import com.telriza.app.camera.CameraCompassResultBus
import com.telriza.app.camera.CameraResultHolder
import com.telriza.app.camera.CompassCalibrationOverlay
import com.telriza.app.camera.cameraCompassScreen
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.projects.signIn
import com.telriza.app.screens.CameraCompassAction
import com.telriza.app.screens.PageId
import com.telriza.app.screens.V4NavArgs
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import com.telriza.app.screens.NavActions
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CameraCompassTest {
    @get:Rule
    val compose = createComposeRule()

    private val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun send(type: Int, vararg values: Float) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)).setValues(values).setTimestamp(1L).build(),
    )

    @Test
    fun anUprightPhoneFacingEastReadsMaoOverThePreview() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        compose.setContent { cameraCompassScreen(NavActions({}, {}, {}, {}, {}, {}, false, {}, {})) }
        compose.waitForIdle()
        // held upright (gravity along +y), the camera looking east: north lies along -x, the field dips down (-y)
        compose.runOnIdle {
            send(Sensor.TYPE_ACCELEROMETER, 0f, 9.81f, 0f)
            send(Sensor.TYPE_MAGNETIC_FIELD, -28f, -45f, 0f)
        }
        compose.onNodeWithText("90.0°  卯山").assertExists()
    }

    @Test
    fun withTheCameraAllowedThePreviewStartsAndAReadingGoesToTheSavePage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val pushed = mutableListOf<PageId>()
        compose.setContent { cameraCompassScreen(NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {})) }
        compose.waitForIdle()
        compose.onNodeWithText("需要相机权限才能显示取景画面").assertDoesNotExist()
        // CameraX finds its Camera2 configuration in the merged manifest and starts (this device has no camera to bind)
        val provider = ProcessCameraProvider.getInstance(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (!provider.isDone && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<Any>(), provider.get().availableCameraInfos)
        compose.onNode(hasText("0.0°", substring = true)).assertExists()
        compose.onNodeWithText("存坐向").performClick()
        assertEquals(listOf(PageId.LUOPAN_SAVE), pushed)
        assertEquals("zuoxiang" to mapOf("source" to "相机"), V4NavArgs.route to V4NavArgs.args)
    }

    @Test
    fun theCalibrationOverlayShowsTheLastPositionInDegreesMinutesSeconds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = -116.4 })
        compose.setContent { CompassCalibrationOverlay {} }
        // 39.9° is 39°53'59.99…": the seconds round up into the minute
        compose.onNodeWithText("39°54'0\"").assertExists()
        compose.onNodeWithText("西经").assertExists()
        compose.onNodeWithText("116°24'0\"").assertExists()
    }

    @Test
    fun aPhotoTakenForARecordIsUploadedToIt() {
        signIn("13900000003")
        val repo = LuopanRepository()
        val projectId = runBlocking { repo.createProject("阳宅", "住宅", "赵宅", "", null, null).data!!.id }
        val recordId = runBlocking { repo.updateProject(projectId, "方位", "相机", null, azTrue = 90.0) }.data!!.id
        val pushed = mutableListOf<PageId>()
        CameraCompassAction(recordId, NavActions({ pushed.add(it) }, {}, {}, {}, {}, {}, true, {}, {}), mutableStateOf(true)).invoke()
        assertEquals(listOf(PageId.CAMERA_COMPASS), pushed)
        // what the shutter hands over: the JPEG, the zoom and the reading
        @Suppress("UNCHECKED_CAST")
        (CameraResultHolder.getOnResult() as (ByteArray, Float, String) -> Unit)(byteArrayOf(-1, -40, -1, -39), 1f, "90.0° 卯")
        val deadline = System.currentTimeMillis() + 5000
        while (CameraCompassResultBus.pending.none { it.recordId == recordId } && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val photos = runBlocking { repo.getProjectDetail(projectId) }.data!!.records!!.single().photos!!
        assertEquals(1, photos.size)
        assertEquals(photos[0].id, CameraCompassResultBus.takeCompassState(recordId).single().id)
    }
}
