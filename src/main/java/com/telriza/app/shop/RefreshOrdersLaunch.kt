/*
 * Click action that launches the AddItemsToCartCoroutine block for this order in the given
 * coroutine scope, passing along the context and the repository.
 */
package com.telriza.app.shop

import android.content.Context
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 在 scope 中启动该订单的协程 */
@Suppress("UnnecessaryLambdaCreation")
class RefreshOrdersLaunch(private val scope: CoroutineScope, private val order: MallOrder, private val ctx: Context, private val repo: LuopanRepository) : Function0<Unit> {
    /**
     * The Job that launch returns is dropped, so invoke returns at once and the caller cannot
     * await or cancel this run.
     */
    override fun invoke() { scope.launch(block = AddItemsToCartCoroutine(order, ctx, repo, null)) }
}
