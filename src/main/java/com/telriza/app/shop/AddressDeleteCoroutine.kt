package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.mallAddressDefault
import kotlinx.coroutines.CoroutineScope

// Runs the repository call for the address, then reloads the address list.
internal suspend fun AddressDeleteCoroutine(repo: LuopanRepository, a: MallAddress, scope: CoroutineScope, list: SnapshotStateList<MallAddress>, loading: MutableState<Boolean>, error: MutableState<Boolean>): Unit {
    // The reload starts only after this request returns, whatever its result, so the list shows
    // what the server now holds.
    repo.mallAddressDefault(a.id)
    launchAddressLoad(scope, repo, list, loading, error)
}
