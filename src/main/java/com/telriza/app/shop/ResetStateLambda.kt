/*
 * Writes a String, MallSelection or Int into value depending on id, then resets onSave to false
 * for id 1 and to null otherwise.
 */
package com.telriza.app.shop

class ResetStateLambda(
    val id: Int,
    val value: t0.p0_2<Any?>,
    val onSave: t0.p0_2<Any?>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any id other than 0 or 1 expects an Int, and an argument of the wrong type throws at the
        // cast.
        when (id) {
            0 -> {
                val s = p1 as String
                value.value = s
                onSave.value = null
            }
            1 -> {
                val selection = p1 as MallSelection
                value.value = selection
                onSave.value = false
            }
            else -> {
                val integer = p1 as Int
                value.value = integer
                onSave.value = null
            }
        }
    }
}
