/*
 * A single callback class whose kind decides how p1 and state are read. Callers must pair the kind
 * with the matching argument and state types, or the casts throw ClassCastException.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import com.telriza.app.settings.FormMemory

/**
 * Shared callback body.
 *
 * Kind 0 — layout placement: places the captured [Placeable] shifted up by
 * [index] pixels.
 *
 * Other kinds — checkbox change: replaces the row at [index] of the captured
 * list state with a row holding the new checked value.
 */
internal class ListItemAction(
  val index: Int,
  val kind: Int,
  val state: Any,
) : Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        p1 as Placeable.PlacementScope
        val placeable = state as Placeable
        // Example: with index 4 the placeable is drawn at y = −4.
        with(p1) { placeable.placeRelative(0, -index) }
      }
      else -> {
        p1 as Boolean
        @Suppress("UNCHECKED_CAST")
        val state = state as MutableState<List<FormMemory.WaterRow>>
        // A new list is built, so assigning it gives state a new reference and its readers are
        // notified.
        val updated = state.value.toMutableList()
        // The new row has null as its first value, replacing what the old row held there. An index
        // outside the list throws.
        updated[index] = FormMemory.WaterRow(null, p1)
        state.value = updated
      }
    }
  }
}
