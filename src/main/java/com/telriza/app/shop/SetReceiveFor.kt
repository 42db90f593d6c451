/*
 * Click action that writes this order into receiveFor, selecting it for receipt confirmation; a
 * later click overwrites it.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

/** 确认收货 */
@Suppress("UnnecessaryLambdaCreation")
class SetReceiveFor(private val order: MallOrder, private val receiveFor: MutableState<MallOrder?>) : Function0<Unit> {
    override fun invoke() { receiveFor.value = order }
}
