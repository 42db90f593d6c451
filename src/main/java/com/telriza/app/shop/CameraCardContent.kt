/*
 * Draws the invoice at the given index with InvoiceItem, in the same way as InvoiceCardContent.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class CameraCardContent(
    private val items: List<MallInvoice>,
    private val ctx: Context,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        InvoiceItem(items[index], ctx)
    }
}
