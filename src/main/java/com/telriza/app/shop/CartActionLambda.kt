/*
 * Runs one of four handlers chosen by id. Ids 0 to 2 write a transformed value into state and
 * clear the second state held in target. Id 3 starts a magnetic-field listener for a Context and
 * returns an object holding the manager and the listener. The first constructor accepts any id and
 * stores a state as target, while the second fixes id to 3 and stores a Context. The cast of
 * target in each branch therefore matches only when the matching constructor was used.
 */
package com.telriza.app.shop

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import com.telriza.app.camera.MagneticFieldListener
import com.telriza.app.camera.SensorListenerDisposable
import com.telriza.app.ui2.DestinyScreens

/** Shared handler; [id] selects which action runs. */
class CartActionLambda : (Any?) -> Any {
    val id: Int
    val state: t0.p0_2<Any?>
    val target: Any

    constructor(id: Int, state: t0.p0_2<Any?>, other: t0.p0_2<Any?>) {
        this.id = id
        this.state = state
        this.target = other
    }

    constructor(context: Context, state: t0.p0_2<Any?>) {
        this.id = 3
        this.target = context
        this.state = state
    }

    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                val s = p1 as String
                // Keeps only digit characters, for example "138-00 12" becomes "1380012", before
                // S4.q_2.z0 is applied with 11.
                val builder = StringBuilder()
                for (ch in s) {
                    if (Character.isDigit(ch)) {
                        builder.append(ch)
                    }
                }
                val digits = builder.toString()
                state.value = S4.q_2.z0(11, digits)
                (target as t0.p0_2<Any?>).value = null
                return Unit
            }

            1 -> {
                val intValue = p1 as Int
                // String.format uses the default Locale, so the decimal separator may be a comma.
                // For example, if n4.n_2.a returns 2, the result is 30.0 shown with one decimal.
                state.value = String.format("%.1f", n4.n_2.a(intValue) * 15.0)
                (target as t0.p0_2<Any?>).value = null
                return Unit
            }

            2 -> {
                val integer = p1 as Int
                val index = DestinyScreens.index
                state.value = integer
                (target as t0.p0_2<Any?>).value = null
                return Unit
            }

            else -> {
                p1 as t0.O_2
                val context = target as Context
                val manager = context.getSystemService("sensor") as SensorManager
                // Type 2 is Sensor.TYPE_MAGNETIC_FIELD and rate 2 is SENSOR_DELAY_UI. If no such
                // sensor exists, the listener is never registered, yet a SensorListenerDisposable
                // is still returned.
                val defaultSensor: Sensor? = manager.getDefaultSensor(2)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val absCosSum = kotlin.jvm.internal.t_2()
                val comingTrackTime = kotlin.jvm.internal.t_2()
                val lastSample = kotlin.jvm.internal.w_2()
                val listener = MagneticFieldListener(
                    comingTrackTime,
                    absCosSum,
                    lastSample,
                    elapsedRealtime,
                    state,
                    context,
                )
                if (defaultSensor != null) {
                    manager.registerListener(listener, defaultSensor, 2)
                }
                // Ids 0 to 2 return Unit, while this branch returns the disposable that holds the
                // manager and the listener.
                return SensorListenerDisposable(manager, listener)
            }
        }
    }
}
