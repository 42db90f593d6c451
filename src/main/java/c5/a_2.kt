/*
 * Holds one volatile state object that changes only through compare-and-set retry loops on the
 * companion's field updater. e appends a value to an immutable list kept in the state, starting a
 * one-element list from c_2.a, and reports other states by code. d swaps the state to c_2.c unless
 * it is already c_2.b.
 */
package c5

import U4.J0_2
import U4.g_2
import U4.h_2
import Z4.t_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class a_2<R> : g_2, b_2<R>, J0_2 {
    override fun a(value: Unit) {
    }

    override fun b(slot: t_2<*>, index: Int) {
    }

    override fun d(cause: Throwable?) {
        while (true) {
            val state = `state$volatile`
            if (state === c_2.b) return
            if (a.compareAndSet(this, state, c_2.c)) return
        }
    }

    override fun c(value: Any?, result: Any?) =
        e(value) == 0

    /**
     * Returns 1 after an append, 2 for c_2.c and 3 for c_2.b or an a_3. An h_2 state makes it loop
     * until the state changes. Each append builds a new list, for example [x] becomes [x, value],
     * so a failed compare-and-set only rereads and retries.
     */
    fun e(value: Any?): Int {
        while (true) {
            val state = `state$volatile`
            when (state) {
                is h_2<*> -> {
                    // Spin until the state is replaced
                }

                c_2.b, is a_2<*>.a_3 -> return 3

                c_2.c -> return 2

                c_2.a -> {
                    val newState = listOf(value)
                    if (a.compareAndSet(this, state, newState)) {
                        return 1
                    }
                    // Retry
                }

                is List<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val newList = state as List<Any?> + value
                    if (a.compareAndSet(this, state, newList)) {
                        return 1
                    }
                    // Retry
                }

                else -> error("Unexpected state: $state")
            }
        }
    }

    inner class a_3

    @Volatile
    private var `state$volatile`: Any? = null

    /**
     * newUpdater finds the private field by its literal name, so renaming the field makes the
     * companion fail to initialize.
     */
    companion object {
        // задаем имя поля, прописываем имя класса поле и его тип
        @JvmField
        val a = AtomicReferenceFieldUpdater.newUpdater(
            a_2::class.java,
            Any::class.java,
            "state\$volatile"
        )
    }
}
