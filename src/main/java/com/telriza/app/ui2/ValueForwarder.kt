/*
 * Adapts a String callback: kind 0 forwards the value cast to String, and other kinds forward an
 * empty string only when a() returns true.
 */
package com.telriza.app.ui2

class ValueForwarder(
    private val kind: Int,
    private val delegate: (String) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(x: Any?) {
        when (kind) {
            0 -> delegate.invoke(x as String)
            else -> if ((x as K0.E_2).a()) delegate.invoke("")
        }
    }
}
