/*
 * One callable whose behaviour depends on `kind`: 0 fills a lazy list from the list in
 * `selection`, 1 switches the connection type and refreshes the view model, and any other value
 * marks one entry active in a state map.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telriza.app.rtk.ntrip.NtripRecordParser
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.screens.ConnectionType
import com.telriza.app.screens.PointRegistry

// Three list callbacks sharing one class; `kind` selects the behaviour.
class ShopListActions(
    private val kind: Int,
    private val owner: Any?,
    private val selection: MutableState<Any?>,
    private val pendingSelection: MutableState<Any?>,
) : (Any?) -> Unit {

    /**
     * Argument order differs from the primary constructor: `owner` comes last here but second
     * there, so kind 0 always gets a MutableState as owner, as its unchecked cast requires.
     */
    constructor(
        selection: MutableState<Any?>,
        pendingSelection: MutableState<Any?>,
        owner: MutableState<Any?>,
    ) : this(0, owner, selection, pendingSelection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // LazyColumn content: one row per entry of the list held in `selection`
                val content = p1 as LazyListScope
                val list = selection.value as List<Any?>
                val pending = pendingSelection
                val extra = owner as MutableState<Any?>
                // Every row shares the same `pending` and `extra` states; row keys are built by
                // NtripRecordParser(2).
                content.items(list, key = NtripRecordParser(2)) { item ->
                    ListItemRow(item, pending, extra)
                }
                Unit
            }

            1 -> {
                // choosing another type clears the dependent selection
                val type = p1 as ConnectionType
                // This is an identity check, so passing the same instance keeps the dependent
                // value, while a different instance or a first pick clears it.
                if (type !== selection.value) pendingSelection.value = null
                selection.value = type
                (owner as RtkViewModel).refresh()
                Unit
            }

            else -> {
                // marks the picked entry "active" and demotes the previously active ones to "wait"
                val type = p1 as String
                // If nothing is selected yet, nothing happens: no entry is demoted, marked or
                // stored as pending.
                val current = selection.value as String?
                if (current != null) {
                    val states = owner as SnapshotStateMap<String, String>
                    for (key in PointRegistry.keysOf(current)) {
                        // Only entries marked "active" are changed, so other states such as "wait"
                        // stay as they are. For example, with k1 active and k2 wait, picking k3
                        // leaves k1 wait and k3 active.
                        if (states[key] == "active") {
                            states[key] = "wait"
                        }
                    }
                    states[type] = "active"
                    pendingSelection.value = type
                }
                Unit
            }
        }
    }
}
