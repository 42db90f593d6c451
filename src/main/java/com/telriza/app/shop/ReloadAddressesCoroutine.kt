/*
 * Loads the mall address list into a snapshot list and sets loading and error state around the
 * request.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallAddressListContinuation

internal object ReloadAddressesCoroutine {
    internal class AddressSortComparator : Comparator<MallAddress> {
        /**
         * The arguments are swapped so higher isDefault values sort first and the default address
         * leads.
         */
        override fun compare(o1: MallAddress, o2: MallAddress): Int = compareValues(o2.isDefault, o1.isDefault)
    }

    suspend fun reloadAddresses(repo: LuopanRepository, list: SnapshotStateList<MallAddress>, loading: MutableState<Boolean>, error: MutableState<Boolean>): Unit {
        loading.value = true
        error.value = false
        val resp = repo.request(MallAddressListContinuation(repo, null))
        if (resp.code == 200) {
            // The list is replaced only on code 200, so a failed reload keeps the old entries.
            list.clear()
            list.addAll(((resp.data ?: emptyList())).sortedWith(AddressSortComparator()))
        } else error.value = true
        loading.value = false
    }
}
