/*
 * Keeps the stake-out accuracy threshold in centimetres as Compose state, loaded from and saved to
 * shared preferences. Call init first; until then, setAccuracyCm changes the value only in memory.
 * Each change also calls SettingsSync.notifyChange.
 */
package com.telriza.app.settings

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.telriza.app.RtkApp

object StakeAccuracy {
    private const val DEFAULT_CM = 3.0
    val options = listOf(5.0, 3.0, 1.0, 0.5, 0.3)

    private val accuracyCmState = mutableStateOf(DEFAULT_CM)
    private var prefs: SharedPreferences? = null

    val accuracyCm: Double get() = accuracyCmState.value

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_settings", android.content.Context.MODE_PRIVATE)
        accuracyCmState.value = prefs!!.getFloat("stake_accuracy_cm", DEFAULT_CM.toFloat()).toDouble()
    }

    fun format(cm: Double): String {
        // Whole numbers drop the decimal, so 3.0 gives "< 3 cm" and 0.5 gives "< 0.5 cm".
        val s = if (cm % 1.0 == 0.0) cm.toInt().toString() else cm.toString()
        return "< $s cm"
    }

    fun formatAccuracy(): String = format(accuracyCm)

    @JvmStatic fun setAccuracyCm(cm: Double) {
        accuracyCmState.value = cm
        prefs?.edit()?.putFloat("stake_accuracy_cm", cm.toFloat())?.apply()
        SettingsSync.notifyChange()
    }
}
