/*
 * Click action that writes this order into refundFor, selecting it for an after-sales request.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

/** 申请售后 */
@Suppress("UnnecessaryLambdaCreation")
class SetRefundFor(private val order: MallOrder, private val refundFor: MutableState<MallOrder?>) : Function0<Unit> {
    override fun invoke() { refundFor.value = order }
}
