/*
 * Renders one lazy-list row by taking the invoice at the given index and drawing its InvoiceCard
 * with the held context.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class InvoiceRecordItemContent(
    private val items: List<MallInvoice>,
    private val ctx: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        InvoiceCard(item, ctx)
    }
}
