/*
 * Click action that writes this order into payFor, selecting it as the order to pay.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

/** 支付 */
@Suppress("UnnecessaryLambdaCreation")
class SetPayFor(private val order: MallOrder, private val payFor: MutableState<MallOrder?>) : Function0<Unit> {
    override fun invoke() { payFor.value = order }
}
