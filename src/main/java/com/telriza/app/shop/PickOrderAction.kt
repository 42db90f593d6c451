/*
 * Builds a click handler that, when run, selects the order and switches the screen mode to "form".
 */
package com.telriza.app.shop

internal fun pickOrderAction(
    order: MallInvoiceOrder,
    picked: androidx.compose.runtime.MutableState<MallInvoiceOrder?>,
    mode: androidx.compose.runtime.MutableState<String>,
) = {
    picked.value = order
    mode.value = "form"
}
