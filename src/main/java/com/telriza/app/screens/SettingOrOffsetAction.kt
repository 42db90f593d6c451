package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import com.telriza.app.settings.FormCache

// kinds 0 replaces the text of the list entry at offset; any other kind places a placeable shifted up by offset.
class SettingOrOffsetAction(
    val offset: Int,
    private val kinds: Int,
    val state: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kinds) {
            0 -> {
                value as String
                (state as MutableState<List<FormCache.Entry>>).let { st ->
                    val old = st.value.toMutableList()
                    // offset must be a valid index. Copying and reassigning gives the state a new
                    // list, so the write is observed.
                    old[offset] = old[offset].at(value)
                    st.value = old
                }
            }

            else -> {
                value as Placeable.PlacementScope
                // A negative y moves the placeable up, so offset 8 places it at y = -8.
                value.place(
                    state as Placeable,
                    0,
                    -offset,
                )
            }
        }
    }
}
