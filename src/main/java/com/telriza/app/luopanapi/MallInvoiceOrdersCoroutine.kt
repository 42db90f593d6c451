/*
 * Wraps the shop API's invoice-orders request as a callable suspend object.
 */
package com.telriza.app.luopanapi

private class MallInvoiceOrdersCoroutine(private val repository: LuopanRepository) {
    suspend operator fun invoke() = repository.shopApi.invoiceOrders()
}
