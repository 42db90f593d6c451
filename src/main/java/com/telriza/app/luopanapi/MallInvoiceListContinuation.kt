/*
 * Suspending extension that forwards to shopApi.getInvoiceList() with no arguments and no
 * processing.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallInvoiceList() = shopApi.getInvoiceList()
