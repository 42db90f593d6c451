/*
 * Holds the staking accuracy threshold in centimetres as Compose state backed by
 * SharedPreferences, and formats it for display. init must run first to load the stored value.
 * Before that, reads return 3.0 and setAccuracyCm updates only the in-memory state. Every set also
 * asks SettingsSync to push.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.telriza.app.RtkApp

object AccuracySettings {
    private const val DEFAULT_CM = 3.0
    private var prefs: SharedPreferences? = null
    private val accuracyCm = mutableStateOf(DEFAULT_CM)

    val options = listOf(5.0, 3.0, 1.0, 0.5, 0.3)

    fun getAccuracyCm(): Double = accuracyCm.value

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_settings", Context.MODE_PRIVATE)
        // The value is stored as a Float, so it is read back through its shortest decimal form.
        accuracyCm.value = (prefs!!.getFloat("stake_accuracy_cm", DEFAULT_CM.toFloat())).toString().toDouble()
    }

    fun setAccuracyCm(cm: Double) {
        accuracyCm.value = cm
        prefs?.edit()?.putFloat("stake_accuracy_cm", cm.toFloat())?.apply()
        SettingsSync.notifyChange()
    }

    fun formatAccuracy(cm: Double): String {
        // Whole values drop the ".0", so 3.0 gives "< 3 cm" and 0.5 gives "< 0.5 cm".
        val formatted = if (cm % 1.0 == 0.0) cm.toInt().toString() else cm.toString()
        return "< ${formatted} cm"
    }

    fun formatCurrentAccuracy(): String = formatAccuracy(accuracyCm.value)
}
