/*
 * Renders one flow-row item per person in a snapshot list. Each item's label is derived from the
 * person's summary and name. Each item is a row node built by hand with the composer, and in edit
 * mode it holds a nested box that acts as a delete button. Because people is a snapshot list,
 * reading it here should recompose this content when the list changes. Each row and box node is
 * closed with endNode in nested order.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.BoundArgAction
import java.util.regex.Pattern
import app.util.TextJoiner
import text.font.B_2

/**
 * 流式排列人员：每人显示 summary 中第一个分隔符前的文字（为空则用全文），
 * name 非空白且不是「东家」时与之拼接；编辑模式下追加圆形 − 删除按钮。
 */
class PeopleFlowRowContent(private val people: SnapshotStateList<ZhushiPerson>, private val editMode: Boolean, private val onDelete: (ZhushiPerson) -> Unit) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRow: FlowRowScope, composer: Composer, changed: Int) {
        // Each iteration emits exactly one row node, so the item count in the flow equals
        // people.size.
        for (person in people) {
            val summary = person.summary
            // Compiled again for every person; the class holds any of the listed separator
            // characters.
            val compile = Pattern.compile("[\u00b7\u30fb\u2022\u00b7]")
            val parts: List<String>
            val matcher = compile.matcher(summary)
            // Splits summary on each match and keeps empty pieces. For example, "A·B" gives ["A",
            // "B"], and "·B" gives ["", "B"]; a summary with no separator stays as one piece.
            if (!matcher.find()) {
                parts = listOf(summary.toString())
            } else {
                val list1 = ArrayList<String>(10)
                var i = 0
                do {
                    list1.add(summary.subSequence(i, matcher.start()).toString())
                    i = matcher.end()
                } while (matcher.find())
                list1.add(summary.subSequence(i, summary.length).toString())
                parts = list1
            }
            // Takes the trimmed first piece. If that piece is empty, as in the "·B" case, the
            // untrimmed full summary is used instead.
            var text = parts.firstOrNull()?.let {
                val trim = it.trim().toString()
                if (trim.isNotEmpty()) trim else person.summary
            } ?: person.summary
            val name = person.name
            // A blank name or the literal 东家 leaves the label as the summary part alone; otherwise
            // the name is joined in front of it.
            if (!name.isBlank() && name != "东家") {
                text = TextJoiner.join(name, text)
            }

            // 每人一行：文字 +（编辑模式下）删除按钮
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = G0.i_2.c(Modifier, composer)
            if (composer.applier == null) {
                X0.c_2.q()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            F3.h_2.q(ComposeUiNode.SetMeasurePolicy, rowPolicy, composer)
            F3.h_2.q(ComposeUiNode.SetResolvedCompositionLocals, rowLocals, composer)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                C3.a_2.k(rowHash, composer, rowHash, ComposeUiNode.SetCompositeKeyHash)
            }
            F3.h_2.q(ComposeUiNode.SetModifier, rowMaterialized, composer)

            // The label is drawn at 16sp in the display font family and the chip's name color.
            r0.x2_2.b(text, null, ChipPalette.nameText(), 16.sp, null, B_2.h, FontFamilies.displayFamily(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962)
            // The delete button exists only in edit mode, so leaving edit mode removes the button
            // nodes from the composition.
            if (editMode) {
                A1.q_2.c(androidx.compose.foundation.layout.g_2.p(Modifier, 3f), composer)
                val buttonSize = androidx.compose.foundation.layout.g_2.l(Modifier, 18f)
                // A 999dp corner radius on an 18-unit box exceeds half its side, so the shape
                // renders as a full circle.
                val corner = 999f
                val buttonModifier = A1.q_2.e(buttonSize, RoundedCornerShape(corner.dp))
                    .background(ChipPalette.deleteBackground(), RectangleShape)
                    .border(1.dp, ChipPalette.deleteAccent(), RoundedCornerShape(corner.dp))
                // The handler is re-cached when either the callback or this row's person changes,
                // so a reused row never deletes a stale person.
                val invalid = composer.changed(onDelete) or composer.changed(person)
                val onRemove = composer.cache(invalid) { BoundArgAction(onDelete, 6, person) }
                val boxModifier = buttonModifier.clickable(onClick = onRemove)

                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = G0.i_2.c(boxModifier, composer)
                if (composer.applier == null) {
                    X0.c_2.q()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                F3.h_2.q(ComposeUiNode.SetMeasurePolicy, boxPolicy, composer)
                F3.h_2.q(ComposeUiNode.SetResolvedCompositionLocals, boxLocals, composer)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    C3.a_2.k(boxHash, composer, boxHash, ComposeUiNode.SetCompositeKeyHash)
                }
                F3.h_2.q(ComposeUiNode.SetModifier, boxMaterialized, composer)
                r0.x2_2.b("\u2212", null, ChipPalette.deleteAccent(), 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                // Closes the box, and the endNode that follows closes the row; the box is
                // therefore a child of the row.
                composer.endNode()
            }
            composer.endNode()
        }
    }
}
