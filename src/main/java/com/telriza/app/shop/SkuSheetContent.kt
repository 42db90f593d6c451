/*
 * Builds the rows of a lazy list for an order sheet. A detail item always comes first, followed by
 * exactly one more item chosen from the view model's query result. The context, scope, API and
 * state objects given at construction are passed unchanged into the item composables.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

/**
 * LazyColumn 内容：先放详情项；查询成功且节点列表非空时放列表项，否则放空状态项
 */
class SkuSheetContent(
    private val viewModel: MallTracking,
    private val listState: g1.n0_2,
    private val context: Context,
    private val scope: CoroutineScope,
    private val api: LuopanRepository,
    private val offsetState: MutableState<*>,
    private val scaleState: MutableState<Float>,
    private val selectionState: MutableState<*>,
    private val sheetState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            OrderDetailItemContent(
                viewModel = viewModel,
                listState = listState,
                context = context,
            )
        }
        // Both conditions must hold to show the item list. A successful query with an empty nodes
        // list, or any failed query, falls through to the no-logistics item.
        if (viewModel.isQueryOk && viewModel.nodes.isNotEmpty()) {
            lazyListScope.item {
                OrderItemListContent(viewModel = viewModel)
            }
        } else {
            lazyListScope.item {
                OrderNoLogisticsContent(
                    viewModel = viewModel,
                    scope = scope,
                    api = api,
                    offsetState = offsetState,
                    scaleState = scaleState,
                    selectionState = selectionState,
                    sheetState = sheetState,
                )
            }
        }
    }
}
