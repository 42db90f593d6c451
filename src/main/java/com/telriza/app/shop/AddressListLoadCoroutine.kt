/*
 * Deletes the given address through callWwwFallback, then calls AuthStatusScreen with the same
 * list and flags; the reload starts only after the delete call returns, whatever its result.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.deleteAddressCall
import kotlinx.coroutines.CoroutineScope

/** 删除地址后刷新列表。 */
suspend fun AddressListLoadCoroutine(
    repo: LuopanRepository,
    address: MallAddress2,
    scope: CoroutineScope,
    list: SnapshotStateList<MallAddress2>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
) {
    val id = address.id

    repo.callWwwFallback(deleteAddressCall(repo, id))
    AuthStatusScreen(scope, repo, list, loadingState, errorState)
}
