/*
 * Adapts a two-argument key function into an index-only lookup by fetching the item at that index.
 */
package com.telriza.app.dist

private class WithdrawItemKeyLambda(
    private val key: LazyItemFunction,
    private val items: List<DistWithdrawItem>,
) : (Int) -> Any? {
    override fun invoke(idx: Int) = key(idx, items[idx])
}
