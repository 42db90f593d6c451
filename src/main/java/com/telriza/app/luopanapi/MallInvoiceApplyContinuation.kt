/*
 * Suspending extension that passes the invoice fields unchanged, in the same order, to
 * shopApi.applyInvoice.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallInvoiceApply(
    orderId: Int,
    type: Int,
    title: String,
    taxNo: String,
    email: String,
) = shopApi.applyInvoice(orderId, type, title, taxNo, email)
