/*
 * Click action that writes this order into commentFor, selecting it for rating; a later click
 * overwrites it.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

/** 评价 */
@Suppress("UnnecessaryLambdaCreation")
class SetCommentFor(private val order: MallOrder, private val commentFor: MutableState<MallOrder?>) : Function0<Unit> {
    override fun invoke() { commentFor.value = order }
}
