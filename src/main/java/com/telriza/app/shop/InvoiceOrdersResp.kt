/*
 * Response wrapper for the invoice order list; a missing list stays empty.
 */
package com.telriza.app.shop

data class MallInvoiceOrdersResp(
    val list: List<MallInvoiceOrder> = emptyList()
)
