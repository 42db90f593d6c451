/*
 * Reloads the Compose-held address list for the UI, setting the shared loading and error flags
 * around one repository fetch; run must be called from a coroutine.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 拉取收货地址列表: code=200 时按 isDefault 降序替换列表, 否则标记错误。
 */
class AddressListReloadJob(
    private val repository: LuopanRepository,
    private val list: SnapshotStateList<com.telriza.app.shop.MallAddress>,
    private val loadingDelegate: MutableState<Boolean>,
    private val errorDelegate: MutableState<Boolean>
) {

    suspend fun run() {
        loadingDelegate.value = true
        errorDelegate.value = false
        val result = repository.fetchMallAddresses()
        if (result.code == 200) {
            // The list is cleared only on success, so a failed fetch leaves the previous addresses
            // in place.
            list.clear()
            val rawList = (result.data as List<com.telriza.app.shop.MallAddress>?).orEmpty()
            // sortedWith is stable, so defaults come first and the server order is kept within
            // each group.
            val sorted = rawList.sortedWith(compareByDescending<com.telriza.app.shop.MallAddress> { it.isDefault })
            list.addAll(sorted)
        } else {
            errorDelegate.value = true
        }
        loadingDelegate.value = false
    }
}

/** Starts one reload of the address list in [scope]. */
fun launchAddressLoad(scope: CoroutineScope, repo: LuopanRepository, list: SnapshotStateList<MallAddress>, loading: MutableState<Boolean>, error: MutableState<Boolean>) =
    scope.launch { AddressListReloadJob(repo, list, loading, error).run() }
