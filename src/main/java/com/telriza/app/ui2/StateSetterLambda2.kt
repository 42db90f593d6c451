/*
 * A callback that stores a received value into a shared Compose state. The mode decides how the
 * value is cast and trimmed first, and a settings object is also persisted.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import settings.ScaleSettings
import settings.ScaleSettingsStore

/**
 * Writes the received value into [value]; the mode selects how the input is prepared first.
 */
class StateSetterLambda2(val mode: Int, val value: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (this.mode) {
            // If the value's type doesn't fit the mode, the cast throws ClassCastException.
            0, 1, 2 -> value.value = it as String
            // Longer text is cut to its first 2000 characters.
            3 -> value.value = (it as String).take(2000)
            4 -> {
                val settings = it as ScaleSettings
                value.value = settings
                // The store is written after the in-memory state is updated.
                ScaleSettingsStore.save(settings)
            }
            else -> {
                // keep only digits, at most six
                val digits = (it as String).filter { it.isDigit() }.take (6)
                value.value = digits
            }
        }
    }

}
