/*
 * Runs one of three no-argument shop actions chosen by kind, casting target to what that action
 * needs: 0 shows a short toast on a Context, 1 steps a MutableIntState, any other kind calls a
 * Boolean callback with true.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import com.telriza.app.screens.defaultIndex

/** No-argument actions of the shop screens, selected by [kind]. */
internal class ShopActionRunner(
    private val kind: Int,
    private val target: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            Toast.makeText(target as Context, "功能开发中", Toast.LENGTH_SHORT).show()
        }

        1 -> run {
            defaultIndex
            val state = target as MutableIntState
            // Stops at 12: a value of 11 becomes 12, while 12 or more is left unchanged.
            if (state.intValue < 12) state.intValue += 1
        }

        else -> run {
            (target as (Boolean) -> Unit)(true)
        }
    }
}
