/*
 * Fills a lazy list with withdraw records in this order: a fixed header, an empty-state row when
 * there are no records, one row per record, and a footer. The row composables receive the same
 * SnapshotStateList and MutableState holders, so changes to them recompose the rows. Each row is
 * keyed through LazyItemFunction, which keys it by the record's number.
 */
package com.telriza.app.dist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList

// Content of the withdraw list: header, empty state, one row per item and a footer.
internal class PayeeListBuilder(
    val list: SnapshotStateList<DistWithdrawItem>,
    val realName: MutableState<String>,
    val idCard: MutableState<String>,
    val summaryState: MutableState<DistSummary?>,
    val listState: t0.m0_2,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = WithdrawTableHeaderItem)
        // The empty-state row is added alongside the items call, not instead of it. With an empty
        // list that call simply adds zero rows.
        if (list.isEmpty()) {
            lazyListScope.item(
                content = composableLambdaInstance(-443939279, true, WithdrawEmptyStateItem(realName, idCard))
                    as @Composable LazyItemScope.() -> Unit
            )
        }
        val itemsCount = list.size
        // The row keys are built from the withdraw number. Compose requires lazy-list keys to be
        // unique, so two records with the same number in one list break the list.
        val key: Function2<Int, DistWithdrawItem, Any?> = LazyItemFunction()
        val keySelector: Function1<Int, Any> = WithdrawItemKeyLambda(key, list)
        val accessor: Function1<Int, Any> = ItemAccessor(list)
        lazyListScope.items(
            count = itemsCount,
            key = keySelector,
            contentType = accessor,
            itemContent = composableLambdaInstance(-1091073711, true, WithdrawItemsContent(list, list, summaryState, realName, listState, idCard))
                as @Composable LazyItemScope.(Int) -> Unit,
        )
        // The footer is always added, even for an empty list, and it comes after every record row.
        lazyListScope.item(
            content = composableLambdaInstance(1872792533, true, WithdrawListFooterItem(list, summaryState))
                as @Composable LazyItemScope.() -> Unit
        )
    }
}
