/*
 * Wraps holder, which is either a function applied by apply or a state flow of constraints that
 * collect turns into sizes. The type of holder decides which method works, since each method casts
 * it.
 */
package app.render

import android.util.SparseArray
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

class SizeResolverHolder(
    val holder: Any,
) : I.a_2<Any?, Any?>, Flow<O3.g_2> {

    /**
     * Kind 3 holds a SparseArray, and any other kind holds g5.j_2 with a minutes unit.
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> SparseArray<Any?>()
            else -> g5.j_2(f5.e_2.i, TimeUnit.MINUTES)
        }
    )

    override fun apply(arg: Any?): b4.b_2<Any?> {
        return I.e_2.c((holder as r.a_2<Any?, Any?>).apply_2(arg))
    }

    override suspend fun collect(collector: FlowCollector<O3.g_2>) {
        (holder as MutableStateFlow<*>).collect(ConstraintsSizeCollector<Any?>(collector))
    }

    /** Converts constraints to sizes; unbounded sides become undefined. */
    class ConstraintsSizeCollector<T>(val collector: FlowCollector<O3.g_2>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val raw = (value as A1.b_2).a
            // When A1.b_2.k is true for the value, the collector gets nothing.
            val size = if (A1.b_2.k(raw)) null else O3.g_2(
                if (A1.b_2.d(raw)) O3.a_2.a_3(A1.b_2.h(raw)) else O3.a_2.b_2.a,
                if (A1.b_2.c(raw)) O3.a_2.a_3(A1.b_2.g(raw)) else O3.a_2.b_2.a,
            )
            if (size != null) {
                collector.emit(size)
            }
        }
    }
}
