/*
 * Supplies a withdraw row's lazy-list key, ignoring the index and returning the record's no.
 */
package com.telriza.app.dist

// Row key of a withdraw item: its number.
internal class LazyItemFunction : Function2<Int, DistWithdrawItem, Any?> {
    override fun invoke(p1: Int, w: DistWithdrawItem): Any? {
        return w.no
    }
}
