/*
 * Wraps a list of MallInvoice entries, empty when none is given.
 */
package com.telriza.app.shop

data class MallInvoiceListResp(val list: List<MallInvoice> = emptyList())
