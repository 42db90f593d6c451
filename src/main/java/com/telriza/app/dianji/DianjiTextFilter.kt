/*
 * Callback that writes its argument into one shared state, with handling chosen by mode. Some
 * modes clean up string input first, others store the cast value unchanged, and unknown modes
 * store the raw string.
 */
package com.telriza.app.dianji

import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.telriza.app.ui.DeviceItem

/** 按 mode 把输入写入状态；部分模式先过滤字符并限制长度。 */
class DianjiTextFilter(
    val mode: Int,
    val writeTo: MutableState<Any?>
) : (Any) -> Unit {
    override fun invoke(raw: Any) {
        when (mode) {
            0 -> writeTo.value = raw as String
            1 -> {
                // 金额输入：整数最多 8 位，小数点（含全角“。”）只取一次，小数最多 2 位
                val s = raw as String
                val builder = StringBuilder()
                var hasDot = false
                var intDigits = 0
                var fracDigits = 0
                // Characters past the limits and any second point are dropped one by one instead
                // of rejecting the whole input. For example, "123456789.456" becomes
                // "12345678.45".
                for (c in s) {
                    if (c in '0'..'9') {
                        if (hasDot) {
                            if (fracDigits >= 2) continue
                            fracDigits++
                        } else {
                            if (intDigits >= 8) continue
                            intDigits++
                        }
                        builder.append(c)
                    } else if ((c == '.' || c == '。') && !hasDot) {
                        // A leading point gets a zero in front of it, so ".5" or "。5" becomes
                        // "0.5".
                        if (builder.isEmpty()) builder.append('0')
                        builder.append('.')
                        hasDot = true
                    }
                }
                writeTo.value = builder.toString()
            }
            // Keeps only digits, and at most 11 of them.
            2 -> writeTo.value = (raw as String).filter { it.isDigit() }.take(11)
            3 -> writeTo.value = raw as DeviceItem
            // Keeps digits and points, capped at 6 characters.
            4 -> writeTo.value = (raw as String).filter { it.isDigit() || it == '.' }.take(6)
            5 -> writeTo.value = raw as TextView
            6 -> writeTo.value = raw as Double
            else -> writeTo.value = raw as String
        }
    }
}
