/*
 * Provides fixed composable content for invoice lists: a loading caption and two section headers.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.l
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ShopInvoiceComposables {
	    val loadingIndicatorContent: @Composable () -> Unit = { ShopCaption(Modifier.l(64.dp), "加载中") }

	    /**
	     * Header placed before invoices still waiting to be issued.
	     */
	    val pendingInvoiceItem: @Composable LazyItemScope.() -> Unit = { SectionTitle("待开票") }

	    /**
	     * Header placed before invoices already issued.
	     */
	    val openedInvoiceItem: @Composable LazyItemScope.() -> Unit = { SectionTitle("已开具") }
}
