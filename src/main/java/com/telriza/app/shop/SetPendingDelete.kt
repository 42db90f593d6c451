/*
 * Click action that marks this order as pending deletion by writing it into the shared
 * MutableState.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

/** 删除订单按钮 */
@Suppress("UnnecessaryLambdaCreation")
class SetPendingDelete(private val order: MallOrder, private val pendingDelete: MutableState<MallOrder?>) : Function0<Unit> {
    override fun invoke() { pendingDelete.value = order }
}
