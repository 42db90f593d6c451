package com.telriza.app.luopanapi

/**
 * Suspends until shopApi returns; the result type is whatever invoiceList declares.
 */
suspend fun LuopanRepository.mallInvoiceList() = shopApi.invoiceList()
