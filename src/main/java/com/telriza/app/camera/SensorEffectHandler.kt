/*
 * Mode 0 subscribes an OrientationListener to the default accelerometer and magnetometer and
 * returns a SensorListenerDisposer holding the manager and the listener. Modes 1 to 3 read p1,
 * write i, use verseA, and return Unit.
 */
package com.telriza.app.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.CoordPoint
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.openSurveyNav
import kotlin.jvm.internal.Ref

// One Function1 shared by the orientation-sensor effect and three input handlers; selected by mode
class SensorEffectHandler(
    val mode: Int,
    val verseA: Any?,
    val i: MutableState<*>,
) : Function1<Any?, Any?> {

    /**
     * This selects mode 1. Note the argument order: i comes first here but last in the primary
     * constructor.
     */
    constructor(i: MutableState<*>, verseA: MutableState<*>) : this(1, verseA, i)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val ctx = verseA as Context
            val sm = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val accel = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val mag = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            val gravity = FloatArray(3)
            val geomag = FloatArray(3)
            val accelReported = Ref.BooleanRef()
            val magReported = Ref.BooleanRef()
            // The filter buffers and Refs are created fresh on each invocation, so each effect run
            // starts unfiltered and uninitialised. azimuthCos starts at 1, which means azimuth 0,
            // until the first reading overwrites it.
            val listener = OrientationListener(
                accelReported, gravity, magReported, geomag,
                FloatArray(9), FloatArray(9), FloatArray(9), FloatArray(3),
                Ref.BooleanRef(),
                Ref.FloatRef(), Ref.FloatRef().apply { element = 1f }, Ref.FloatRef(), Ref.FloatRef(),
                i as MutableState<HeadingState>)
            // A missing sensor is skipped. Without both sensors, the listener never sees both
            // inputs and never publishes a heading.
            if (accel != null) sm.registerListener(listener, accel, SensorManager.SENSOR_DELAY_GAME)
            if (mag != null) sm.registerListener(listener, mag, SensorManager.SENSOR_DELAY_GAME)
            SensorListenerDisposer(sm, listener)
        }
        1 -> {
            val code = p1 as String
            // Strips whitespace, uppercases, and keeps at most 18 characters. For example, " ab 12
            // cd" becomes "AB12CD".
            val clean = code.filter { !it.isWhitespace() }
                .uppercase()
                .take(18)
            (i as MutableState<Any?>).value = clean
            (verseA as MutableState<Any?>).value = ""
            Unit
        }
        2 -> {
            val key = p1 as String
            (i as MutableState<Any?>).value = null
            (verseA as (String) -> Unit)(key)
            Unit
        }
        else -> {
            val pt = p1 as CoordPoint
            // Navigation is requested first, and i is cleared only after that.
            openSurveyNav(verseA as NavigationActions, pt)
            (i as MutableState<Any?>).value = null
            Unit
        }
    }
}
