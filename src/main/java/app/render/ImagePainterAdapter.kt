package app.render

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

/**
 * Wraps [target], which is either a lazy list state read by the scroll methods
 * or a state flow whose sizes are mapped by [collect].
 */
class ImagePainterAdapter(val target: Any) : Flow<O3.g_2>, f0.j_2 {

    /**
     * Casts target to a state flow, so this throws ClassCastException when the adapter wraps the
     * list state that the scroll methods read.
     */
    override suspend fun collect(collector: FlowCollector<O3.g_2>) {
        (target as MutableStateFlow<*>).collect(ImageSizeCollector<Any?>(collector))
    }

    override fun a(): Int {
        return (target as g0.T_2).m()
    }

    override fun b(prevSize: Int, newSize: Int) {
        val a1 = target as g0.T_2
        // Float division, e.g. newSize 50 over o() 200 gives 0.25; an o() of 0 gives Infinity or
        // NaN rather than throwing.
        val progress = newSize.toFloat() / a1.o()
        a1.c.b.k(prevSize)
        a1.c.f.d(prevSize)
        a1.c.c.f(progress)
        a1.c.e = null
        (a1.w.value as d1.f0_2?)?.c()
    }

    override fun d(): Int {
        return (target as g0.T_2).e
    }

    override fun e(): Int {
        return v4.r_2.l0((target as g0.T_2).l().h()).index
    }

    override fun f(rowIndex: Int): Float {
        val a0 = target as g0.T_2
        val bucket = a0.l().h().firstOrNull { it.index == rowIndex }
        if (bucket != null) return bucket.a()
        // Estimated from the item size when the item is not laid out
        return (rowIndex - a0.j()).toFloat() * (a0.n() + (a0.o.value as g0.M_2).c) - a0.k() * a0.o()
    }

    override fun i(): Int {
        return (target as g0.T_2).d
    }

    /** Converts packed sizes to sizes, dropping those smaller than half a pixel. */
    class ImageSizeCollector<T>(val collector: FlowCollector<O3.g_2>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val p = (value as M0.f_2).a
            val constraints = when {
                // This exact packed value maps straight to O3.g_2.c, without reading either side.
                p == 9205357640488583168L -> O3.g_2.c
                // Both sides must be at least 0.5, so rounding never gives 0; NaN fails both
                // comparisons and emits nothing.
                M0.f_2.d(p) >= 0.5f && M0.f_2.b(p) >= 0.5f -> {
                    val w = M0.f_2.d(p)
                    val h = M0.f_2.b(p)
                    // Infinite sides take O3.a_2.b_2.a, so only finite values reach roundToInt.
                    O3.g_2(
                        if (w.isFinite()) O3.a_2.a_3(M0.f_2.d(p).roundToInt()) else O3.a_2.b_2.a,
                        if (h.isFinite()) O3.a_2.a_3(M0.f_2.b(p).roundToInt()) else O3.a_2.b_2.a
                    )
                }
                else -> null
            }
            // Rejected values are dropped, so downstream only ever receives accepted sizes.
            if (constraints != null) {
                collector.emit(constraints)
            }
        }
    }
}
