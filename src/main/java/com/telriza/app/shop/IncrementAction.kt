/*
 * The plus-button action for one cart row: a callable object that has changeQuantity set the item
 * to one above its num.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

class IncrementAction(private val item: MallCartItem, private val context: Context, private val scope: CoroutineScope, private val repo: LuopanRepository, private val items: MutableList<MallCartItem>, private val selected: MutableList<Int>, private val loading: MutableState<Boolean>, private val error: MutableState<Boolean>) : () -> Unit {
    /**
     * Above item.stock, changeQuantity shows a toast and sends no request.
     */
    override fun invoke() =changeQuantity(context, scope, repo, items, selected, loading, error, item, item.num + 1)

}
