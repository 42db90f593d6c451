/*
 * Turns accelerometer and magnetometer events into a smoothed heading, pitch and roll, published
 * as a HeadingState. Each raw vector is low-pass filtered, and its first sample is copied
 * unchanged. Once both vectors exist, they give a rotation matrix, which is remapped on X and Z
 * and then converted to orientation angles. The angles are smoothed a second time. All filter
 * state lives in the Refs and arrays passed in, so the creator owns it, and a listener built with
 * fresh ones starts from scratch.
 */
package com.telriza.app.camera

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class OrientationListener(
    private val hasAccel: Ref.BooleanRef,
    private val accelLowPass: FloatArray,
    private val hasMag: Ref.BooleanRef,
    private val magLowPass: FloatArray,
    private val r: FloatArray,
    private val im: FloatArray,
    private val r2: FloatArray,
    private val orient: FloatArray,
    private val inited: Ref.BooleanRef,
    private val azimuthSin: Ref.FloatRef,
    private val azimuthCos: Ref.FloatRef,
    private val pitchSm: Ref.FloatRef,
    private val rollSm: Ref.FloatRef,
    private val headingState: MutableState<HeadingState>,
) : SensorEventListener {

    /**
     * This is the weight of each new raw sample. With 0.25, a jump from 0 to 10 moves the filtered
     * value to 2.5.
     */
    private val lowPassAlphaAccel = 0.25f
    private val lowPassAlphaMag = 0.25f
    /**
     * The second smoothing stage is slower. With 0.12, a step of 10 moves the smoothed value by
     * 1.2 per reading.
     */
    private val smoothAlpha = 0.12f

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> if (!hasAccel.element) {
                System.arraycopy(event.values, 0, accelLowPass, 0, 3); hasAccel.element = true
            } else for (k in 0..2) accelLowPass[k] = accelLowPass[k] + lowPassAlphaAccel * (event.values[k] - accelLowPass[k])
            Sensor.TYPE_MAGNETIC_FIELD -> if (!hasMag.element) {
                System.arraycopy(event.values, 0, magLowPass, 0, 3); hasMag.element = true
            } else for (k in 0..2) magLowPass[k] = magLowPass[k] + lowPassAlphaMag * (event.values[k] - magLowPass[k])
            else -> return
        }
        if (hasAccel.element && hasMag.element) {
            // When getRotationMatrix fails, for instance in free fall, the event is dropped and
            // the last HeadingState stays in place.
            if (!SensorManager.getRotationMatrix(r, im, accelLowPass, magLowPass)) return
            // Remapping with AXIS_X and AXIS_Z computes the angles for a device held upright
            // rather than lying flat.
            SensorManager.remapCoordinateSystem(r, SensorManager.AXIS_X, SensorManager.AXIS_Z, r2)
            SensorManager.getOrientation(r2, orient)
            // getOrientation yields -180..180, and negative values are shifted into 0..360, so -90
            // becomes 270.
            val rawAz = Math.toDegrees(orient[0].toDouble()).toFloat().let { if (it < 0) it + 360f else it }
            val rawPitch = Math.toDegrees(orient[1].toDouble()).toFloat()
            val rawRoll  = Math.toDegrees(orient[2].toDouble()).toFloat()

            // Azimuth is smoothed through its sine and cosine so the 0/360 wrap does not jump
            val azRadSin = sin(Math.toRadians(rawAz.toDouble())).toFloat()
            val azRadCos = cos(Math.toRadians(rawAz.toDouble())).toFloat()
            if (!inited.element) {
                azimuthSin.element = azRadSin; azimuthCos.element = azRadCos
                pitchSm.element = rawPitch; rollSm.element = rawRoll
                inited.element = true
            } else {
                // Take a smoothed heading of 350° and a new reading of 10°. sin moves from -0.174
                // to -0.132 and cos stays near 0.985, so atan2 gives about 352°. Smoothing the raw
                // degrees instead would have swung the value toward 180°.
                azimuthSin.element = azimuthSin.element + smoothAlpha * (azRadSin - azimuthSin.element)
                azimuthCos.element = azimuthCos.element + smoothAlpha * (azRadCos - azimuthCos.element)
                // Pitch and roll are smoothed as plain degrees, with no wrap handling.
                pitchSm.element    = pitchSm.element    + smoothAlpha * (rawPitch - pitchSm.element)
                rollSm.element     = rollSm.element     + smoothAlpha * (rawRoll  - rollSm.element)
            }
            // The smoothed sin/cos pair need not have unit length, because atan2 uses only its
            // direction.
            val azimuth = Math.toDegrees(atan2(azimuthSin.element.toDouble(), azimuthCos.element.toDouble())).toFloat().let { if (it < 0) it + 360f else it }
            headingState.value = HeadingState(azimuth, pitchSm.element, rollSm.element)
        }
    }
    /**
     * Accuracy changes are ignored, and only the sensor values drive the heading.
     */
    override fun onAccuracyChanged(s: Sensor?, a: Int) {}
}
