/*
 * Renders the add button's label. Its color comes from valid: tGood when true and ink4 when false.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AddButtonContent(
    private val valid: Boolean,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        val color = if (valid) ComposeWidgets.tGood else AppColors.ink4
        Text("\u6dfb\u52a0", color = color)
    }
}
