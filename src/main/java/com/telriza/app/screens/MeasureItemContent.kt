/*
 * Composes the heading row of the 天 group inside a lazy list item. It shows how many measures the
 * group holds, plus a help action that is remembered and rebuilt when desc changes.
 */
package com.telriza.app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.telriza.app.book.BookPermissionAction
import com.telriza.app.tfdm.DescModel
import com.telriza.app.tfdm.TfdmMeasure
import kotlin.Pair

/**
 * 「天」分组的标题行（天父卦 · 高低论），显示已选条目数；
 * 帮助动作按 [desc] 记住，交给 [helpSeg]。
 */
class MeasureItemContent(
    private val tian: List<TfdmMeasure>,
    private val desc: DescModel,
    private val helpSeg: MutableState<Pair<String, String>>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        val c = composer
        if ((changed and 0x11) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // The spacer is composed before the row, so it sits above the heading each time the
            // row is composed.
            Spacer(androidx.compose.foundation.layout.g_2.g(Modifier, 1), c)
            val color = LuopanHelper.getRedColor()
            // The count uses tian.size, so three measures show as "3 项" and an empty list shows "0
            // 项".
            val count = tian.size.toString() + " 项"
            c.startReplaceGroup(311633403)
            // Only desc is checked as a key. A new helpSeg instance alone does not rebuild the
            // action, which keeps writing to the state it captured.
            val descChanged = c.changed(desc)
            var onHelp = c.rememberedValue()
            if (descChanged || onHelp === Composer.Empty) {
                onHelp = BookPermissionAction(desc, 6, helpSeg)
                c.updateRememberedValue(onHelp)
            }
            @Suppress("UNCHECKED_CAST")
            val action = onHelp as () -> Unit
            c.endReplaceGroup()
            // The replace group is closed before this call, so the remembered slot belongs to that
            // group and not to the row's own content.
            LuopanHelper.InfoRow("天", color, "天父卦", count, "高低论", action, c, 25014)
        }
    }
}
