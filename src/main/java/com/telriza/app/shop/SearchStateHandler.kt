/*
 * Packs two callbacks behind one function type: the constructor used fixes variant, and invoke
 * casts its argument and dispatches on it. The untyped fields hold different objects per variant,
 * and each private method casts them back to what its constructor stored. Variant 0 clears
 * queryState and starts SubmitRating without waiting; variant 1 stores the new query, seeds
 * results with "wait" for each end of that axis, and empties the other collections and flags.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AxisPointStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Callback shared by two screens: variant 0 takes an int and launches [SubmitRating];
 * variant 1 takes a new query and resets all state that belongs to the previous query.
 */
class SearchStateHandler : (Any?) -> Any? {

    private val variant: Int

    private val queryState: MutableState<Any?>

    /**
     * In variant 0, results, pendingMap, statusMap and fileMap hold the scope, repository,
     * MallOrder and Context, and tagMap holds a list; in variant 1 all five hold
     * SnapshotStateMaps.
     */
    private val results: Any

    private val pendingMap: Any

    private val statusMap: Any

    private val fileMap: Any

    private val tagMap: Any

    private val items: SnapshotStateList<Any?>

    private val loadingState: MutableState<Any?>

    private val doneState: MutableState<Any?>

    constructor(
        items: SnapshotStateList<Any?>,
        tagList: SnapshotStateList<Any?>,
        results: CoroutineScope,
        context: Context,
        repo: LuopanRepository,
        productId: MallOrder,
        queryState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        doneState: MutableState<Any?>,
    ) {
        this.variant = 0
        this.results = results
        this.queryState = queryState
        this.pendingMap = repo
        this.statusMap = productId
        this.fileMap = context
        this.items = items
        this.tagMap = tagList
        this.loadingState = loadingState
        this.doneState = doneState
    }

    constructor(
        items: SnapshotStateList<Any?>,
        results: SnapshotStateMap<String, String>,
        pendingMap: SnapshotStateMap<*, *>,
        statusMap: SnapshotStateMap<*, *>,
        fileMap: SnapshotStateMap<*, *>,
        tagMap: SnapshotStateMap<*, *>,
        queryState: MutableState<Any?>,
        loadingState: MutableState<Any?>,
        doneState: MutableState<Any?>,
    ) {
        this.variant = 1
        this.results = results
        this.pendingMap = pendingMap
        this.statusMap = statusMap
        this.fileMap = fileMap
        this.items = items
        this.tagMap = tagMap
        this.queryState = queryState
        this.loadingState = loadingState
        this.doneState = doneState
    }

    /**
     * The argument must be an Int for variant 0 and a String for any other variant, or the cast
     * throws; both branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.variant) {
            0 -> {
                return submit(p1 as Int)
            }
            else -> {
                return resetForQuery(p1 as String)
            }
        }
    }

    private fun submit(p1: Int) {
        // Cleared before the launch, so the change is visible before SubmitRating starts.
        this.queryState.value = null
        val productId = this.statusMap as MallOrder
        val scope = this.results as CoroutineScope
        val loadingState = this.loadingState
        val doneState = this.doneState
        val repo = this.pendingMap as LuopanRepository
        val context = this.fileMap as Context
        val items = this.items
        @Suppress("UNCHECKED_CAST")
        val tagList = this.tagMap as SnapshotStateList<Any?>
        // launch returns at once; invoke neither waits for SubmitRating nor sees its outcome.
        scope.launch {
            SubmitRating(
                repo,
                productId,
                p1,
                context,
                scope,
                items,
                tagList,
                loadingState,
                doneState
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resetForQuery(tableId: String): Unit {
        // The new query is stored first and results is rebuilt from scratch: if endsForAxis gives
        // two entries a and b, results becomes {a=wait, b=wait}; an entry that is not a String
        // makes the cast throw.
        this.queryState.value = tableId
        (this.results as SnapshotStateMap<String, String>).clear()
        val itSet = (AxisPointStore.endsForAxis(tableId)).iterator()
        while (itSet.hasNext()) {
            (this.results as SnapshotStateMap<String, String>).put(itSet.next() as String, "wait")
        }
        (this.pendingMap as SnapshotStateMap<*, *>).clear()
        (this.statusMap as SnapshotStateMap<*, *>).clear()
        (this.fileMap as SnapshotStateMap<*, *>).clear()
        this.items.clear()
        (this.tagMap as SnapshotStateMap<*, *>).clear()
        // The loading and done flags go back to null, not false, and resetAxis runs only after
        // endsForAxis has been read for the new query.
        this.loadingState.value = null
        AxisPointStore.resetAxis()
        this.doneState.value = null
        return Unit
    }
}
