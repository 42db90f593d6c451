/*
 * Draws a bottom-anchored choice sheet over a dimmed full-screen scrim, with rows for manual
 * degree entry, automatic degree reading and cancel. Layout nodes are emitted directly: an outer
 * Box for the scrim and an inner Column for the sheet. Each node gets its measure policy,
 * composition locals, compound key hash and modifier before its children are emitted. onDismiss
 * serves both the scrim tap and the cancel row, while onManual and onAuto go to their own rows.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import com.telriza.app.camera.ClickAction

class ManualAutoDialogContent(
    private val onDismiss: Function0<Unit>,
    private val onManual: Function0<Unit>,
    private val onAuto: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With no changed inputs and skipping allowed, the existing sheet is left as is.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Dimmed full-screen scrim; tapping it dismisses the chooser
            val scrimModifier = Modifier.fillMaxSize()
                .background(Color(0x73000000), RectangleShape)
                .clickable(onClick = onDismiss)
            // Bottom-center alignment pins the child sheet to the lower edge of the full-screen
            // box.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.BottomCenter, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(scrimModifier)
            // Emitting layout nodes needs a UI applier, and any other applier aborts composition
            // here.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only its properties are updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is remembered beside the node, so SetCompositeKeyHash runs only on
            // insertion or when the hash differs from the previous pass.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

            // The sheet spans the full width with only its top corners rounded by 16dp, so it
            // reads as rising from the bottom edge.
            val sheetBaseModifier = G.n_2.i(
                Modifier.fillMaxWidth(1.0f)
                    .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                    .background(ThemeColors.sheetBackground(), RectangleShape)
            )
            composer.startReplaceGroup(873344066)
            // ClickAction(5) is created once and reused, so the sheet's clickable modifier
            // receives the same instance on every pass.
            var rememberedClick = composer.rememberedValue()
            if (rememberedClick == Composer.Empty) {
                rememberedClick = ClickAction(5)
                composer.updateRememberedValue(rememberedClick)
            }
            val sheetClick = rememberedClick as Function0<Unit>
            composer.endReplaceGroup()
            val sheetModifier = sheetBaseModifier
                .clickable(enabled = false, onClick = sheetClick)
                .padding(vertical = 4.dp)
            // Sheet children stack from the top and align to the start edge.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(sheetModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

            // Rows are emitted in this order: manual entry, a 1dp divider, automatic reading, an
            // 8dp gap band, then cancel. The cancel row passes different flag arguments from the
            // two option rows.
            StyledLabel(6, 4, onManual, "手动填写度数", composer, false)
            Box(
                Modifier.fillMaxWidth(1.0f).height(1.dp).background(ThemeColors.dividerColor(), RectangleShape),
                composer,
                6
            )
            StyledLabel(6, 4, onAuto, "自动读取度数", composer, false)
            Box(
                Modifier.fillMaxWidth(1.0f).height(8.dp).background(ThemeColors.sectionGapColor(), RectangleShape),
                composer,
                6
            )
            StyledLabel(390, 0, onDismiss, "取消", composer, true)
            // The first endNode closes the Column and the second closes the Box, matching the two
            // startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
    }
}
