/*
 * Top-level composable lambdas for a shop product list: a 64dp image placeholder while loading,
 * and two full-width, centred footer rows for a lazy list, one saying it is still loading and one
 * marking the end. Each val is initialised once, so every use gets the same lambda instance.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.V4Colors

/** 商品列表的加载中占位，以及列表尾部的「加载中…」/「到底了」行 */
internal val shopListLoadingIndicator: @Composable () -> Unit = { ImagePlaceholder(Modifier.size(64.dp), "加载中") }

/**
 * The LazyItemScope receiver lets this be passed directly as an item's content inside a lazy list.
 */
internal val shopListLoadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Text("加载中…", color = V4Colors.textSecondary, fontSize = 12.sp)
    }
}

internal val shopListEndItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // Hint colour at 11sp keeps the end marker dimmer than the 12sp secondary-colour loading
        // row.
        Text("— 到底了 —", color = V4Colors.textHint, fontSize = 11.sp)
    }
}
