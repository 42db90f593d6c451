/*
 * Emits the contents of a settings card as three parts inside a caller-provided column: two
 * navigation entries separated by dividers, then a hand-built clickable row. The row opens a
 * dialog by way of showDeregisterDialog. The row and its nested text column are laid out directly
 * through the composer's node API. Each startReusableNode must be matched by an endNode in the
 * same nesting order, or the slot table is left unbalanced.
 */
package com.telriza.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.book.NavigationAction
import com.telriza.app.book.ResetValueTask
import com.telriza.app.shop.ShopNavActions

/**
 * 系统设置卡片内容：用户协议、隐私政策两项入口，以及点击交由 showDeregisterDialog 处理的「注销账号」行。
 */
class DeregisterCardsContent(private val nav: NavActions, private val showDeregisterDialog: MutableState<Boolean>) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Cached with nav's change flag as the key, so the click handler is rebuilt only when a
        // different nav instance arrives and stays identity-stable otherwise.
        val openAgreement = composer.cache(composer.changed(nav)) { ShopNavActions(nav, 14) }
        DiskSettingsInfoCard(R.drawable.ic_gear, "用户协议", "查看用户服务协议全文", "查看 \u203a", 0, openAgreement, composer, 3504)
        SettingsDivider(0, composer)
        val openPrivacy = composer.cache(composer.changed(nav)) { NavigationAction(nav, 8) }
        DiskSettingsInfoCard(R.drawable.ic_gear, "隐私政策", "查看隐私政策全文", "查看 \u203a", 0, openPrivacy, composer, 3504)
        SettingsDivider(0, composer)

        val fullWidth = androidx.compose.foundation.layout.g_2.e(Modifier, 1.0f)
        // Keyed on the constant false, so the handler is created on first composition and never
        // replaced; it keeps the showDeregisterDialog state object captured at that time.
        val openDialog = composer.cache(false) { ResetValueTask(showDeregisterDialog, 25) }
        val spacing = 12f
        // clickable comes before padding, so the touch target includes the 12dp vertical padding
        // and not only the content.
        val rowModifier = fullWidth
            .clickable(onClick = openDialog)
            .padding(vertical = spacing.dp)

        // 注销账号行：图标、间距、标题与说明两行文字、箭头
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
        // The key hash and the local map are read before the node starts, so the row node records
        // the caller's composition position.
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = G0.i_2.c(rowModifier, composer)
        if (composer.applier == null) {
            X0.c_2.q()
        }
        composer.startReusableNode()
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused and only its changed properties are updated.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        F3.h_2.q(ComposeUiNode.SetMeasurePolicy, rowPolicy, composer)
        F3.h_2.q(ComposeUiNode.SetResolvedCompositionLocals, rowLocals, composer)
        // The composite key hash is written on insertion or when the stored value differs, which
        // avoids a redundant update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            C3.a_2.k(rowHash, composer, rowHash, ComposeUiNode.SetCompositeKeyHash)
        }
        F3.h_2.q(ComposeUiNode.SetModifier, rowMaterialized, composer)

        TintedIcon(R.drawable.ic_gear, AppPalette.textPrimary(), 38, composer, 432)
        A1.q_2.c(androidx.compose.foundation.layout.g_2.l(Modifier, spacing), composer)

        // 文字列，占满剩余宽度
        val columnModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = G0.i_2.c(columnModifier, composer)
        if (composer.applier == null) {
            X0.c_2.q()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        F3.h_2.q(ComposeUiNode.SetMeasurePolicy, columnPolicy, composer)
        F3.h_2.q(ComposeUiNode.SetResolvedCompositionLocals, columnLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            C3.a_2.k(columnHash, composer, columnHash, ComposeUiNode.SetCompositeKeyHash)
        }
        F3.h_2.q(ComposeUiNode.SetModifier, columnMaterialized, composer)
        r0.x2_2.b("注销账号", null, AppPalette.textPrimary(), 15.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
        r0.x2_2.b("提交后15天内重新登录可撤销", null, AppPalette.textSecondary(), 11.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
        // Closes the text column node; the arrow that follows is therefore a sibling inside the
        // row.
        composer.endNode()

        r0.x2_2.b("\u203a", null, AppPalette.textPrimary(), 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
        // Closes the row node opened above; it must stay last so that the nesting matches the two
        // startReusableNode calls.
        composer.endNode()
    }
}
