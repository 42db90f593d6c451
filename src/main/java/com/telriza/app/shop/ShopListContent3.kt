/*
 * Fills a LazyColumn with one AddressListRow per address and hands every row the same selection,
 * navigation, scope, repository, and original and pending states, then adds one fixed last item.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.dianji.MappingFunction
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope

// LazyColumn content: one row per address, followed by a fixed trailing item.
class ShopListContent3(
    private val addressList: SnapshotStateList<Any?>,
    private val selectedId: MutableState<Any?>,
    private val nav: NavActions,
    private val scope: CoroutineScope,
    private val mallRepo: LuopanRepository,
    private val orig: MutableState<Any?>,
    private val pending: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val content = p1
        val list = addressList
        val state = selectedId
        val navActions = nav
        val coroutineScope = scope
        val repo = mallRepo
        val origState = orig
        val pendingState = pending
        // Each row also gets the whole list instance it came from; row keys are built by
        // MappingFunction(2).
        content.items(list, key = MappingFunction(2)) { item ->
            AddressListRow(item, state, navActions, coroutineScope, repo, list, origState, pendingState)
        }
        // Added after the items call, so it always comes below the last address, even when the
        // list is empty.
        content.item(content = ShopComposableSingletons.lambda2)
    }
}
