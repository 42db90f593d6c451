/*
 * One callable whose kind picks one of five actions, casting the subject, primary and secondary
 * slots to the types that action needs. Kind 0 copies coordinates to the clipboard. Kind 1 opens a
 * product. Kind 2 stores ruler settings and navigates to the save screen. Kind 3 flips two flags
 * and clears a list. Any other kind drops a list's last item and trims indices.
 */
package com.telriza.app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.dianji.DrawAction
import com.telriza.app.shop.ShopProductCard
import measure.ProjectSettings
import measure.RulerSettings
import measure.UnitSystem

class ActionRunner(
    private val subject: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = subject as Context
                val items = primary as List<*>
                // Each item is turned into a line by DrawAction(3), so the clipboard holds one
                // coordinate per line.
                val txt = items.joinToString("\n", transform = DrawAction(3))
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("坐标", txt))
                Toast.makeText(ctx, "已复制 ${items.size} 个坐标", Toast.LENGTH_SHORT).show()
                @Suppress("UNCHECKED_CAST")
                val onCopied = secondary as () -> Unit
                // The callback runs only after the clip is set and the toast is shown.
                onCopied()
                return
            }
            1 -> {
                val screen = (subject as ShopProductCard).id
                val nav = primary as AppState
                @Suppress("UNCHECKED_CAST")
                val tab = secondary as MutableState<Int>
                openProduct(nav, tab, screen)
                return
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val px = (primary as State<Float>).value
                RulerSettings.setValue(px)
                @Suppress("UNCHECKED_CAST")
                val py = (primary as State<Float>).value
                ProjectSettings.setValue(py)
                @Suppress("UNCHECKED_CAST")
                val unitSystem = (secondary as MutableState<UnitSystem>).value
                // The flag is true only when the unit system is DING, compared by identity. All
                // settings are written before navigating, so the save screen sees them.
                ProjectSettings.setFlag(unitSystem === UnitSystem.DING)
                (subject as AppState).navigator.navigate(V4Screen.LU_SAVE_PROJ)
                return
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val primaryFlag = primary as MutableState<Boolean>
                // The primary flag is cleared and the secondary flag set before the list is
                // emptied.
                primaryFlag.value = false
                @Suppress("UNCHECKED_CAST")
                val secondaryFlag = secondary as MutableState<Boolean>
                secondaryFlag.value = true
                (subject as MutableList<*>).clear()
                return
            }
            else -> {
                val arr = subject as MutableList<*>
                if (arr.isNotEmpty()) {
                    // For example, with three items and selected index 2, the removal leaves size
                    // 2, so index 2 becomes -1 while index 1 would be kept. An empty list changes
                    // nothing.
                    arr.removeAt(arr.size - 1)
                    // Indices that now point past the end are cleared.
                    val selectedIndex = primary as MutableIntState
                    if (selectedIndex.intValue >= arr.size) selectedIndex.intValue = -1
                    val otherIndex = secondary as MutableIntState
                    if (otherIndex.intValue >= arr.size) otherIndex.intValue = -1
                }
            }
        }
    }
}
