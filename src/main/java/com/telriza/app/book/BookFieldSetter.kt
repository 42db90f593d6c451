package com.telriza.app.book

// Sets the captured state from a field callback; kind selects how the value is prepared.
class BookFieldSetter(val state: u0.n0_2<Any?>, val kind: Int) : I4.l_2 {
    override fun b(arg: Any?): Any? {
        state.value = when (kind) {
            0 -> (arg as kotlin.Boolean)
            // digits only
            5 -> Q4.q_2.v0(11, (arg as kotlin.String).filter { it.isDigit() })
            7 -> {
                // clears the field once it gains focus
                if ((arg as L0.F_2).a()) state.value = ("")
                // This early return skips the outer assignment, so losing focus leaves the value
                // unchanged.
                return Unit
            }
            8 -> false
            else -> (arg as kotlin.String)
        }
        return Unit
    }
}
