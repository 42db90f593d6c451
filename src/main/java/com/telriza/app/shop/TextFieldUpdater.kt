/*
 * Setter for a state, chosen by selector, that filters or limits the incoming value before storing
 * it in target. Most selectors expect a String and store it as is or trimmed. Selector 7 stores a
 * CompassView instead.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassView

internal class TextFieldUpdater(
    private val selector: Int,
    private val target: MutableState<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> target.value = p1 as String
            1 -> {
                var value = p1 as String
                // Keeps only digits, then at most the first six; for example, "12a34567" becomes
                // "123456". Char.isDigit also accepts non-ASCII Unicode digits.
                val builder = StringBuilder()
                for (ch in value) {
                    if (ch.isDigit()) {
                        builder.append(ch)
                    }
                }
                value = builder.toString()
                target.value = value.take(6)
            }
            2 -> target.value = p1 as String
            3 -> {
                val value = p1 as String
                // Input over 500 characters is rejected entirely and the old value kept, unlike
                // the cases that truncate with take.
                if (value.length <= 500) target.value = value
            }
            // Truncates rather than rejects; 2500 characters become the first 2000.
            4 -> target.value = (p1 as String).take(2000)
            5 -> target.value = p1 as String
            6 -> {
                var value = p1 as String
                // Same digit filter as selector 1, but with no length cap.
                val builder = StringBuilder()
                for (ch in value) {
                    if (ch.isDigit()) {
                        builder.append(ch)
                    }
                }
                value = builder.toString()
                target.value = value
            }
            7 -> {
                val node = p1 as CompassView
                target.value = node
            }
            8 -> {
                // Keeps only the first 30 characters.
                val guidance = (p1 as String).take(30)
                target.value = guidance
            }
            else -> target.value = p1 as String
        }
    }
}
