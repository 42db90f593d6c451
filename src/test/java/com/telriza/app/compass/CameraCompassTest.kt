package com.telriza.app.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.telriza.app.camera.cameraCompassScreen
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
@Config(application = android.app.Application::class)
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
}
