/*
 * Watches the magnetometer and keeps two shared flags, one for a field out of range and one for
 * low accuracy. After each update, both callbacks pass these flags with the timing refs to
 * vibrateOnAlign.
 */
package com.telriza.app.camera

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.MutableState
import com.telriza.app.camera.vibrateOnAlign as vibrateOnAlignment

class CompassSensorListener(
    private val badMag: kotlin.jvm.internal.Ref.BooleanRef,
    private val lowAcc:kotlin.jvm.internal.Ref.BooleanRef,
    private val goodSince: kotlin.jvm.internal.Ref.LongRef,
    private val start:Long,
    private val need: MutableState<Boolean>,
    private val ctx:  Context,
) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (sensor != null && sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Unreliable or low accuracy sets the flag, and medium or high accuracy clears it.
            lowAcc.element= (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE || accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW)
            vibrateOnAlignment(lowAcc, badMag, goodSince, start, need, ctx)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_MAGNETIC_FIELD) return
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Field strength is the length of the vector in μT. For example, (30, 0, 40) gives 50,
        // inside the range, while (10, 10, 10) gives about 17.3 and counts as abnormal.
        val mag = kotlin.math.sqrt((x * x + y * y + z * z).toDouble()).toFloat()
        // 磁场强度不在 20~70 μT 之间时视为磁场异常
        badMag.element=(mag < 20f || mag > 70f)
        vibrateOnAlignment(lowAcc, badMag, goodSince, start, need, ctx)
    }
}
