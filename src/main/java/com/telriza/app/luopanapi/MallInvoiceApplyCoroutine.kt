/*
 * Forwards an invoice application for an order to shopApi and suspends until it returns.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallInvoiceApply(orderId: Int, type: Int, title: String, taxNo: String, email: String) =
    shopApi.applyInvoice(orderId, type, title, taxNo, email)
