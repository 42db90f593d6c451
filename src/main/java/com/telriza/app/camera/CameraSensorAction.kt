/*
 * Holds several unrelated callbacks in one function object, and the kind fixed at construction
 * picks which branch each invoke runs. Branch 0 registers a magnetic field listener that writes
 * into a shared reading state, then returns an object that holds the manager and the listener.
 * Branch 1 turns a permission result map into either a Bluetooth enable request or the Bluetooth
 * settings screen. The remaining branches update Compose states from an index or a text input, or
 * forward a flag with a survey to a callback. The casts of first, second and arg must match the
 * kind, or invoke throws ClassCastException.
 */
package com.telriza.app.camera

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.telriza.app.geo.DeclinationFormat
import com.telriza.app.luopanapi.SurveyDto
import macro.MacroName

class CameraSensorAction(
    private val first: Any?,  // 0: context, 1: context, 2: cleared state, 3: onDeclinationChange, 4: callback
    private val kind: Int,    // 0: DisposableEffect, 1: permission result, 2: index selection, 3: declination input, 4: toggle callback
    private val second: Any?, // 0: reading state, 1: launcher, 2: selected index state, 3: text state, 4: survey
) : (Any?) -> Any? {

    /**
     * Takes the same values in a different order and passes them on to the primary constructor.
     */
    constructor(kind: Int, second: Any?, first: Any?, flag: Boolean) : this(first, kind, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 to 3 falls through to the last branch.
        return when (kind) {
            0 -> {
                val ctx = first as Context
                val sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                // elapsedRealtime is monotonic, so the start time given to the listener is not
                // affected by wall-clock changes.
                val startedAt = SystemClock.elapsedRealtime()
                val listener = CompassSensorListener(startedAt, second as MutableState<Triple<Float, Float, Float>>, ctx)

                // On a device without a magnetometer nothing is registered, but a disposer is
                // still returned, so the result has the same type in both cases.
                if (sensor != null) {
                    sensorManager.registerListener(
                        listener,
                        sensor,
                        SensorManager.SENSOR_DELAY_UI,
                    )
                }
                SensorListenerDisposer(sensorManager, listener)
            }
            1 -> {
                val launcher = second as ActivityResultLauncher<Intent>
                val ctx = first as Context
                val result = arg as Map<String, Boolean>
                // all() on an empty map is true, so an empty permission result is treated as fully
                // granted.
                val allGranted = result.values.all { it }
                if (allGranted) {
                    // runCatching swallows a failure to start either activity, such as
                    // ActivityNotFoundException, and the branch returns Unit in every case.
                    runCatching { launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) }
                } else {
                    runCatching { ctx.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
                }
                Unit
            }
            2 -> {
                // The selected state receives MacroName.of(index), and the state held in first is
                // reset to null on every selection.
                val index = arg as Int
                (second as MutableState<Int?>).value = MacroName.of(index)
                (first as MutableState<String?>).value = null
                Unit
            }
            3 -> {
                val input = arg as String
                // Every character except digits and dots is dropped, including a minus sign, so
                // "-12.5E" becomes "12.5" and no negative value can be entered.
                val digitsAndDot = input.filter { ch -> ch.isDigit() || ch == '.' }
                // The limit is six characters, so "123.4567" is cut to "123.45".
                val limited = digitsAndDot.take(6)
                val holder = second as MutableState<String>
                // The text state keeps the filtered text even when it does not parse, so the field
                // shows what was accepted.
                holder.value = limited
                // Inputs such as "", "." or "1.2.3" give null, and the declination callback is
                // then skipped.
                val value = limited.toDoubleOrNull()
                val normalizedDeclination = value?.let { DeclinationFormat.normalizeAngle(it) }
                if (normalizedDeclination != null) {
                    (first as (Double) -> Unit).invoke(normalizedDeclination)
                }
                Unit
            }
            else -> {
                // The Boolean arg and the stored survey are handed to the callback together.
                val preferAbove = arg as Boolean
                (first as (SurveyDto, Boolean) -> Unit).invoke(second as SurveyDto, preferAbove)
                Unit
            }
        }
    }
}
