/*
 * Builds the cart's lazy list with one row per entry in items. Rows are keyed through a selector
 * adapter. Content type and row content come from helper lambdas, which receive the shared lists,
 * coroutine scope, context, repository and invoice loading state.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository

class CartListContent(
    val items: SnapshotStateList<*>,
    val sections: SnapshotStateList<*>,
    val scope: Z4.c_2,
    val context: Context,
    val repository: LuopanRepository,
    val loadingState: MutableState<*>,
    val invoicesState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val selector = ShopFunctionAdapter(0)
        // The row count is read from items each time this builder runs.
        val count = items.size
        listScope.items(
            count = count,
            key = ItemKeyLambda(selector, items),
            contentType = ItemContentTypeLambda(NoContentTypeLambda, items),
            itemContent = CartItemContent(
                items,
                sections,
                context,
                scope,
                repository,
                items,
                loadingState,
                invoicesState,
            ),
        )
    }
}
