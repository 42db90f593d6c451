/*
 * Draws one lazy-list row for the address at the given index. The row sits inside
 * SwipeToDeleteItem, but a swipe only stores the address in delTargetDelegate and deletes nothing
 * itself. The row's own select, edit and delete actions come from ShopNavigateAction,
 * OpenAddressEditAction and LoadShopAction.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

internal class ItemContentRenderer(
    private val addresses: List<MallAddress>,
    private val delTargetDelegate: MutableState<MallAddress?>,
    private val nav: NavigationActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val list: SnapshotStateList<MallAddress>,
    private val loadingDelegate: MutableState<Boolean>,
    private val errorDelegate: MutableState<Boolean>,
) : Function2<LazyItemScope, Int, Unit> {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val addr = addresses[index]
        // Remembering by addr keeps the swipe callback the same object across recompositions until
        // the row's address changes.
        SwipeToDeleteItem(onDelete = remember(addr) { { delTargetDelegate.value = addr } }) {
            // The highlight comes from the shared AddressPickState, so at most the row whose id
            // equals pickedAddressId is selected.
            val isSelected = addr.id == AddressPickState.pickedAddressId
            val onSelect = remember(addr, nav) { ShopNavigateAction(addr, nav) }
            val onEdit = remember(addr, nav) { OpenAddressEditAction(addr, nav) }
            // Keyed only on scope, repo and addr, so list and the two state holders stay as
            // captured when the action was first built for that key.
            val onDelete = remember(scope, repo, addr) {
                LoadShopAction(scope, repo, addr, list, loadingDelegate, errorDelegate)
            }
            AddressItem(
                address = addr,
                isSelected = isSelected,
                onSelect = onSelect,
                onEdit = onEdit,
                onDelete = onDelete,
            )
        }
    }
}
