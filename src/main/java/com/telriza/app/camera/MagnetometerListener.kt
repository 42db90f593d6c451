/*
 * Watches magnetic-field events and accuracy changes and keeps two shared flags, one for a
 * disturbed field and one for low accuracy. After either flag updates, it passes both flags along
 * with goodSince, start, need and ctx to vibrateOnAlign. The flags are Ref holders, so the code
 * that created them sees each change.
 */
package com.telriza.app.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

class MagnetometerListener(
    private val badMag: Ref.BooleanRef,
    private val lowAcc: Ref.BooleanRef,
    private val goodSince: Ref.LongRef,
    private val start: Long,
    private val need: MutableState<Boolean>,
    private val ctx: Context,
) : SensorEventListener {
    override fun onSensorChanged(e: SensorEvent) {
        if (e.sensor.type != Sensor.TYPE_MAGNETIC_FIELD) return
        // Gives the field magnitude in µT from the three axes. For example, (30, 0, 40) gives 50,
        // which is in range, so badMag becomes false.
        val mag = sqrt(e.values[0] * e.values[0] + e.values[1] * e.values[1] + e.values[2] * e.values[2])
        // Field strength outside 20..70 µT is treated as disturbed
        badMag.element = mag < 20f || mag > 70f
        vibrateOnAlign(lowAcc, badMag, goodSince, start, need, ctx)
    }
    override fun onAccuracyChanged(s: Sensor?, a: Int) {
        if (s?.type != Sensor.TYPE_MAGNETIC_FIELD) return
        // Only UNRELIABLE and LOW set the flag, and MEDIUM or HIGH accuracy clear it.
        lowAcc.element = a == SensorManager.SENSOR_STATUS_UNRELIABLE ||
                a == SensorManager.SENSOR_STATUS_ACCURACY_LOW
        vibrateOnAlign(lowAcc, badMag, goodSince, start, need, ctx)
    }
}
