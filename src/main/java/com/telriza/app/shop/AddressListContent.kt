/*
 * Supplies the rows of a lazy list for an address screen. AddressListContent captures the lists
 * and state holders once, and each time the lazy list asks for content it hands them to
 * MemberOrders, which emits the items in a fixed order. AddressItem gets the same selected,
 * editing, dialog, loading and error holders for every row, so all address rows share one copy of
 * each. The lists and homeAdState are read while the content is built, so a change to them shows
 * once the list rebuilds its content.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.openvideo.OpenVideoItemKey
import com.telriza.app.rike.RikeItemKey
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

/**
 * LazyColumn content: a header, the address rows (or an empty hint), a second section
 * with its rows (or an empty hint), and a trailing item while [homeAdState] holds a value.
 */
class AddressListContent(
    private val addresses: SnapshotStateList<MallAddress2>,
    private val otherItems: SnapshotStateList<Any?>,
    private val context: Context,
    private val nav: NavigationActions,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val selectedState: MutableState<Any?>,
    private val editingState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val otherItemState: MutableState<Any?>,
    private val homeAdState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    /**
     * Called with the list's scope each time content is built; every captured value goes through
     * to MemberOrders unchanged.
     */
    override fun invoke(p1: LazyListScope) {
        MemberOrders(
            p1,
            this.addresses,
            this.otherItems,
            this.context,
            this.nav,
            this.scope,
            this.repo,
            this.selectedState,
            this.editingState,
            this.dialogState,
            this.loadingState,
            this.errorState,
            this.otherItemState,
            this.homeAdState
        )
    }
}

fun MemberOrders(
    listScope: LazyListScope,
    addresses: SnapshotStateList<MallAddress2>,
    otherItems: SnapshotStateList<Any?>,
    context: Context,
    nav: NavigationActions,
    scope: CoroutineScope,
    repo: LuopanRepository,
    selectedState: MutableState<Any?>,
    editingState: MutableState<Any?>,
    dialogState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    otherItemState: MutableState<Any?>,
    homeAdState: MutableState<Any?>,
): Unit {
    listScope.item { AddressListHeader() }
    // An empty list still emits one item, so a section is never just its header; e.g. no
    // addresses, two other items and no ad gives header, empty hint, header and two rows, five
    // items in all.
    if (addresses.isEmpty()) {
        listScope.item { AddressListEmpty() }
    } else {
        val addressKey = RikeItemKey(2)
        // Lazy list keys must be unique across the whole list, including the rows of the second
        // section, or Compose throws; a stable key also lets a row keep its state when rows move.
        listScope.items(addresses, key = { addressKey(it) }) { address ->
            AddressItem(
                address,
                context,
                nav,
                scope,
                repo,
                selectedState,
                editingState,
                dialogState,
                loadingState,
                errorState
            )
        }
    }
    listScope.item { OtherListHeader() }
    if (otherItems.isEmpty()) {
        listScope.item { OtherListEmpty() }
    } else {
        val otherKey = OpenVideoItemKey(2)
        listScope.items(otherItems, key = { otherKey(it) }) { other ->
            OtherListItem(other, nav, otherItemState)
        }
    }
    // The cast throws ClassCastException if homeAdState holds anything other than a HomeAdDto or
    // null; null leaves the trailing item out.
    val homeAd = homeAdState.value as HomeAdDto?
    if (homeAd != null) {
        listScope.item {
            HomeAdItem(homeAd, scope, repo, nav)
        }
    }

    return
}
