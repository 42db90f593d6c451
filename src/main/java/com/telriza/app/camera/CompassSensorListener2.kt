/*
 * Turns accelerometer and magnetometer events into a heading in [0, 360) plus pitch and roll, and
 * writes them to a shared HeadingState. Each sensor's first reading is copied as is, and later
 * readings pass through B2.b_2.f with gAlpha. Once both sensors have reported, a rotation matrix
 * is built, remapped and turned into angles. These angles pass through B2.b_2.f with alpha before
 * being published. All buffers and flags are supplied by the caller, so the listener itself holds
 * only the two constants.
 */
package com.telriza.app.camera

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Smooths accelerometer and magnetometer readings and publishes a filtered heading, pitch and roll.
class CompassSensorListener2(
    private val hasG: Ref.BooleanRef, private val gravity: FloatArray,
    private val hasM: Ref.BooleanRef, private val geomag: FloatArray,
    private val r: FloatArray, private val i: FloatArray, private val r2: FloatArray,
    private val ori: FloatArray, private val inited: Ref.BooleanRef,
    private val sinA: Ref.FloatRef, private val cosA: Ref.FloatRef, private val pitchF: Ref.FloatRef, private val rollF: Ref.FloatRef,
    private val state: MutableState<HeadingState>,
) : SensorEventListener {
    private val gAlpha = 0.25f; private val alpha = 0.12f
    override fun onAccuracyChanged(s: Sensor?, a: Int) {}
    override fun onSensorChanged(e: SensorEvent) {
        when (e.sensor.type) {
            // Events from any other sensor type return before any computation.
            Sensor.TYPE_ACCELEROMETER -> if (!hasG.element) { System.arraycopy(e.values, 0, gravity, 0, 3); hasG.element = true }
                else { for (k in 0..2) gravity[k] = B2.b_2.f(e.values[k], gravity[k], gAlpha, gravity[k]) }
            Sensor.TYPE_MAGNETIC_FIELD -> if (!hasM.element) { System.arraycopy(e.values, 0, geomag, 0, 3); hasM.element = true }
                else { for (k in 0..2) geomag[k] = B2.b_2.f(e.values[k], geomag[k], gAlpha, geomag[k]) }
            else -> return
        }
        // Nothing is published until both sensors have delivered at least one reading.
        if (!hasG.element || !hasM.element) return
        // When no matrix can be built, getRotationMatrix returns false; the event is dropped and
        // the last published state remains.
        if (!SensorManager.getRotationMatrix(r, i, gravity, geomag)) return
        // The axes are remapped so the angles are measured for a device held upright, as when
        // looking through the camera.
        SensorManager.remapCoordinateSystem(r, SensorManager.AXIS_X, SensorManager.AXIS_Z, r2)
        SensorManager.getOrientation(r2, ori)
        // A raw azimuth of -90° becomes 270°.
        var h = Math.toDegrees(ori[0].toDouble()).toFloat(); if (h < 0f) h += 360f
        val p = Math.toDegrees(ori[1].toDouble()).toFloat()
        val rl = Math.toDegrees(ori[2].toDouble()).toFloat()
        val hr = Math.toRadians(h.toDouble())
        val sin = kotlin.math.sin(hr).toFloat(); val cos = kotlin.math.cos(hr).toFloat()
        // Heading is smoothed through its sine and cosine so the filter does not jump at 0/360.
        if (!inited.element) { sinA.element = sin; cosA.element = cos; pitchF.element = p; rollF.element = rl; inited.element = true }
        else {
            sinA.element = B2.b_2.f(sin, sinA.element, alpha, sinA.element)
            cosA.element = B2.b_2.f(cos, cosA.element, alpha, cosA.element)
            pitchF.element = B2.b_2.f(p, pitchF.element, alpha, pitchF.element)
            rollF.element = B2.b_2.f(rl, rollF.element, alpha, rollF.element)
        }
        // atan2 turns the smoothed pair back into an angle. Headings of 350° and 10° combine to a
        // value near 0° instead of 180°. Negative results, such as -10°, are shifted to 350°.
        val hd = Math.toDegrees(Math.atan2(sinA.element.toDouble(), cosA.element.toDouble())).toFloat()
        val hh = if (hd < 0f) hd + 360f else hd
        state.value = HeadingState(hh, pitchF.element, rollF.element)
    }
}
