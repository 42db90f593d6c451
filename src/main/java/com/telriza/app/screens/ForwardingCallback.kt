/*
 * Adapts untyped callback input by mode: mode 0 forwards an empty string only when focus is
 * gained, mode 1 forwards a nullable Uri, and other modes forward whether the Int equals 1.
 */
package com.telriza.app.screens

import android.net.Uri
import androidx.compose.ui.focus.FocusState

private class ForwardingCallback(private val mode: Int, private val callback: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val next = p1 as FocusState
        if (next.isFocused) callback("")
            }

            1 -> {
                val uri: Uri? = p1 as Uri?
        callback(uri)
            }

            else -> {
                val on = (p1 as Int) == 1
        callback(on)
            }
        }
    }
}
