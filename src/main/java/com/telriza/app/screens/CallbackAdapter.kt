package com.telriza.app.screens

import androidx.activity.result.ActivityResult

// kinds 0 forwards a text value; any other kind forwards the URI of an activity result.
class CallbackAdapter(
    private val kinds: Int,
    private val callback: (Any?) -> Unit,
) : (Any) -> Unit {
    /**
     * Casts follow kinds alone, so a mismatched value throws ClassCastException. A result without
     * data forwards null.
     */
    override fun invoke(value: Any) {
        when (kinds) {
            0 -> callback(value as String)
            else -> callback((value as ActivityResult).data?.data)
        }
    }
}
