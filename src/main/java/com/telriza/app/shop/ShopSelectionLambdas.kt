/*
 * Composable lambdas for the selection section: a 64dp image placeholder while loading, and the
 * list item shown when there are no entries.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 精选的「加载中」占位与空态 item */
internal val shopSelectionLoadingIndicator: @Composable () -> Unit = { ImagePlaceholder(Modifier.size(64.dp), "加载中") }

/**
 * This is used as lazy-list item content when the selection is empty.
 */
internal val shopSelectionEmptyItem: @Composable LazyItemScope.() -> Unit = {
    SectionTitle("暂无精选好物")
}
