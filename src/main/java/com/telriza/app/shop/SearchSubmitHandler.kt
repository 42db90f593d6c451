/*
 * Acts as the search-submit callback: as a (String) -> Unit it can be passed wherever a function
 * of the query text is expected. Each call clears the shown message, then launches
 * checkAndReloadOrders in the given scope with the shared list, selection, page and loading/error
 * states.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchSubmitHandler(
    private val items: SnapshotStateList<ShopProduct>,
    private val selectedItems: SnapshotStateList<String>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val repository: LuopanRepository,
    private val pageState: ShopPageState,
    private val messageState: MutableState<String?>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(ch: String) {
        messageState.value = null
        // invoke returns at once, and the reload runs later in this coroutine.
        scope.launch {
            checkAndReloadOrders(
                items = items ,
                selectedItems = selectedItems,
                scope = scope,
                context = context,
                repository = repository,
                pageState = pageState,
                query = ch,
                loading = loadingState,
                error = errorState
            )
        }
    }
}
