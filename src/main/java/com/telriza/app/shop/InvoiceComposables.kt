/*
 * Keeps shared composable lambdas for the invoice screen: a 64 dp loading label and small status
 * tags for pending and issued invoices.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object InvoiceComposables {
    val loadingLambda: @Composable () -> Unit = { ShopLabel(Modifier.size(64.dp), "加载中") }

    /**
     * The LazyItemScope receiver lets these be passed directly as list item content.
     */
    val pendingInvoiceLambda: @Composable LazyItemScope.() -> Unit = {
        SmallLabel("待开票")
    }

    val issuedInvoiceLambda: @Composable LazyItemScope.() -> Unit = {
        SmallLabel("已开具")
    }
}
