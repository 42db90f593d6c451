/*
 * Holds two fixed bodies for lazy list items: a centered loading text and a centered end-of-list
 * footer, each full width with 16dp padding.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette

internal object ComposableSingletons {
    /**
     * As object vals these lambdas are created once, so every use shares the same instance instead
     * of allocating one per composition.
     */
    val lambda1: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(16.dp), contentAlignment = Alignment.Center
        ) {
            Text(
                text = "加载中…",
                color = AppPalette.ink3,
                fontSize = 12.sp,
            )
        }
    }

    /**
     * The footer uses the lighter ink4 shade and an 11sp font, one size below the 12sp loading
     * text.
     */
    val lambda2: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(16.dp), contentAlignment = Alignment.Center
        ) {
            Text(
                text = "— 到底了 —",
                color = AppPalette.ink4,
                fontSize = 11.sp,
            )
        }
    }
}
