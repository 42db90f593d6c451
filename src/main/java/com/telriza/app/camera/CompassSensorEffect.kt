/*
 * This is another callback switched by kind. Kind 0 registers one CompassSensorListener2 on the
 * accelerometer and magnetometer, allocates the arrays and Ref holders that listener keeps between
 * events, and returns a SensorUnregisterHandle for teardown. Kind 1 runs a callback only when a
 * selection is present. Kind 2 handles a camera permission result, kind 3 passes the chosen list
 * element to a callback, and any other kind opens a survey and then clears a state.
 */
package com.telriza.app.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.DjSelection
import com.telriza.app.screens.CoordPoint
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.openSurvey
import kotlin.jvm.internal.Ref

// Shared callback body; `kind` selects which screen callback this instance stands for.
class CompassSensorEffect(private val target: Any?, private val kind: Int, private val extra: Any?) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val smSE = (target as Context).getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val accSE = smSE.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val magSE = smSE.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                val gravitySE = FloatArray(3)
                val geomagSE = FloatArray(3)
                val hasGravity = Ref.BooleanRef()
                val hasMag = Ref.BooleanRef()
                val rotMatSE = FloatArray(9)
                val inclMatSE = FloatArray(9)
                val remappedSE = FloatArray(9)
                val orientationSE = FloatArray(3)
                val filteredSinSE = Ref.FloatRef()
                val filteredCosSE = Ref.FloatRef()
                // The listener overwrites these starting values on its first reading, because
                // smoothInitializedSE starts false.
                filteredCosSE.element = 1f
                val filteredPitchSE = Ref.FloatRef()
                val filteredRollSE = Ref.FloatRef()
                val smoothInitializedSE = Ref.BooleanRef()
                val listenerMaxAccuracyDesiredSE = CompassSensorListener2(
                    hasGravity, gravitySE, hasMag, geomagSE,
                    rotMatSE, inclMatSE, remappedSE, orientationSE, smoothInitializedSE,
                    filteredSinSE, filteredCosSE, filteredPitchSE, filteredRollSE,
                    extra as MutableState<HeadingState>,
                )
                // A missing sensor is skipped. If either one is absent, the listener never has
                // both readings and never publishes a heading.
                if (accSE != null) smSE.registerListener(listenerMaxAccuracyDesiredSE, accSE, SensorManager.SENSOR_DELAY_GAME)
                if (magSE != null) smSE.registerListener(listenerMaxAccuracyDesiredSE, magSE, SensorManager.SENSOR_DELAY_GAME)
                // The listener keeps running until the caller unregisters it through this handle.
                SensorUnregisterHandle(smSE, listenerMaxAccuracyDesiredSE)
            }
            1 -> {
                if ((target as DjSelection?) != null) (extra as (Any?) -> Any?).invoke(null)
                Unit
            }
            2 -> {
                val ok = v as Boolean
                val p = extra as MutableState<(String) -> Unit>
                // If permission is refused, the message goes to whichever callback the state holds
                // at this moment.
                if (ok) X0.c_2.w(target as d.i_2, p)
                else p.value.invoke("未授予相机权限,可改为从相册选择")
                Unit
            }
            3 -> {
                (target as (Any?) -> Any?).invoke((extra as List<*>)[v as Int])
                Unit
            }
            else -> {
                openSurvey(target as NavActions, v as CoordPoint)
                (extra as MutableState<Any?>).value = null
                Unit
            }
        }
    }
}
