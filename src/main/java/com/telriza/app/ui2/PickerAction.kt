/*
 * One callable object serves two picker callbacks, and kind chooses which one runs: a selection
 * handler that takes an index, or a view factory that takes a Context. Both work on the same list,
 * selected-item and pending-choice states. The factory wraps those same states in the getters and
 * callback it passes to createCompassView, so the two roles stay tied to one set of values.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.StateValueSetter
import com.telriza.app.shop.TextFieldUpdater
import com.telriza.app.StateSetterAction

// Kind 0 picks the item at the given index; any other kind creates the view for the given context.
private class PickerAction(
    private val kind: Int,
    private val expanded: Any,
    private val items: MutableState<Any?>,
    private val selectedItem: MutableState<Any?>,
    private val pendingChoice: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // A non-Int value throws at this cast, and an index outside the current list throws on
            // the lookup below.
            val idx = value as Int
            val item = (items.value as List<*>)[idx]
            selectedItem.value = item
            pendingChoice.value = null
            // In this branch expanded must hold a MutableState<Boolean>. Taking an item clears any
            // pending choice and closes the menu.
            @Suppress("UNCHECKED_CAST")
            (expanded as MutableState<Boolean>).value = false
        }
        else -> {
            // In this branch the same expanded field must instead be a ScreenHost, so the kind
            // must match the type the object was built with.
            val ctx = value as Context
            val getItems: () -> List<Any> = TextFieldUpdater(7, items)
            val getSelectedItem: () -> Any? = StateValueSetter(4, selectedItem)
            val onSelect: (Any) -> Unit = StateSetterAction(16, pendingChoice)
            createCompassView(
                ctx,
                expanded as ScreenHost,
                true,
                getItems,
                getSelectedItem,
                onSelect,
            )
        }
    }
}
