/*
 * Click handler that stores the chosen order as picked and moves the screen mode to the "form"
 * step.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

internal class OnOrderPicked(
    private val o: MallInvoiceOrder,
    private val picked: MutableState<MallInvoiceOrder?>,
    private val mode: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        picked.value = o
        mode.value = "form"
    }
}
