/*
 * Renders one invoice row by passing the item at the index, together with the context, to
 * InvoiceItem.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class InvoiceCardContent(
    private val items: List<MallInvoice>,
    private val ctx: Context,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        InvoiceItem(items[index], ctx)
    }
}
