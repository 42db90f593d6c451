/*
 * Builds the tracking LazyList: one item per entry of nodes, then a fixed trailing item.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.session.KeySelector
import com.telriza.app.ui2.NavigationActions

/**
 * Works as a LazyListScope builder; its states and repository are passed unchanged into
 * ItemContentRenderer.
 */
internal class OrderTrackingListContent(
    private val nodes: SnapshotStateList<*>,
    private val loadingState: MutableState<Boolean>,
    private val session: NavigationActions,
    private val scope: Z4.c_2,
    private val repository: LuopanRepository,
    private val errorState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The item count is nodes.size when invoke runs; the key, content type and content are all
        // built over the same list.
        lazyListScope.items(
            nodes.size,
            KeyedItemFunction(KeySelector(1), nodes),
            ContentTypeFunction(NullResultFunction, nodes),
            ItemContentRenderer(nodes, loadingState, session, scope, repository, nodes, errorState, errorMessageState)
        )
        // Added after all the items, so it stays last even when nodes is empty.
        lazyListScope.item(content = ShopPageLambdas.lambda2)
    }
}
