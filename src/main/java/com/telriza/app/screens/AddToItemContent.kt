/*
 * Shows the add-measure button row for a lazy list item. The click action is built once, stored in
 * the composer's remembered slot, and then reused on every later recomposition.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import com.telriza.app.book.BookFlagTask
import com.telriza.app.tfdm.MeasureKind

/** 「添加」按钮行：点击动作只创建一次并记住，作用于 [addTo]。 */
class AddToItemContent(
    private val addTo: MutableState<MeasureKind?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        val c = composer
        // The row is skipped only when the changed-flag test passes and the composer also reports
        // skipping; otherwise the button is composed again.
        if ((changed and 0x11) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val color = LuopanHelper.getRedColor()
            c.startReplaceGroup(311646726)
            var onAdd = c.rememberedValue()
            // The remembered action is created only on first composition because no key is
            // compared, so it keeps the addTo state it was first built with.
            if (onAdd === Composer.Empty) {
                onAdd = BookFlagTask(addTo, 24)
                c.updateRememberedValue(onAdd)
            }
            @Suppress("UNCHECKED_CAST")
            val action = onAdd as () -> Unit
            c.endReplaceGroup()
            LuopanHelper.AddMeasureButton(color, action, c, 438)
        }
    }
}
