package com.telriza.app.luopanapi

/**
 * Suspends until shopApi returns; the result type is whatever getInvoiceList declares.
 */
suspend fun LuopanRepository.mallInvoiceList() = shopApi.getInvoiceList()
