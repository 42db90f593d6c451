/*
 * Renders one row of a lazy address list from its index. It looks up the address, wraps an
 * AddressItem in SwipeToDeleteItem, and passes callbacks built from that address. The callbacks
 * share the renderer's nav, scope, repo and the list, loading and error state holders.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope

class AddressItemsRenderer(
    private val items: List<MallAddress>,
    private val delTarget: MutableState<MallAddress?>,
    private val nav: NavActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val list: SnapshotStateList<MallAddress>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, idx: Int) {
        // idx must lie inside items, or the lookup throws.
        val t = items[idx]
        // A swipe only stores this address in delTarget. remember(t) keeps one lambda instance
        // until the address object changes.
        val key = remember(t) { { delTarget.value = t } }
        SwipeToDeleteItem(key) {
            // A row is marked picked when its id equals the address chosen in ShopState.
            val picked = t.id == ShopState.pickedAddressId
            AddressItem(
                t, picked,
                remember(t, nav) { ShopNavigateBack(t, nav) },
                remember(t, nav) { ShopAddressEditNavigator(t, nav) },
                remember(scope, repo, t) {
                    ShopLoadTask(
                        scope,
                        repo,
                        t,
                        list,
                        loading,
                        error
                    )
                },
            )
        }
    }
}
