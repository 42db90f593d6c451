/*
 * One setter function whose kind picks the branch. Each branch casts the argument, writes it to
 * target, resets errorState to false, an empty string or null, and returns Unit.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

class ValueSetterLambda(
    private val target: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                target.value = p1 as MallCouponDto?
                errorState.value = false
                return kotlin.Unit
            }

            1 -> {
                val s = p1 as String
                // Only the first 60 characters are kept, and a shorter string is stored whole.
                target.value = s.take(60)
                errorState.value = ""
                return kotlin.Unit
            }

            2 -> {
                val i = p1 as Int
                target.value = i
                errorState.value = null
                return kotlin.Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here and expects a Boolean.
                val b = p1 as Boolean
                target.value = b
                errorState.value = null
                return kotlin.Unit
            }
        }
    }
}
