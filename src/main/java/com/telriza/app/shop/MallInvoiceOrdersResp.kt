/*
 * Response wrapper holding mall invoice orders, defaulting to an empty list.
 */
package com.telriza.app.shop

data class MallInvoiceOrdersResp(
    val list: List<MallInvoiceOrder> = emptyList()
)
