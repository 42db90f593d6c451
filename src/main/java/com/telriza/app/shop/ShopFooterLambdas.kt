/*
 * Holds fixed Compose footers for shop lists: a 64dp loading label, a centered loading row and a
 * centered end-of-list marker.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.LazyItemScope
import com.telriza.app.ui2.AppColors

internal object ShopFooterLambdas {
    /**
     * Plain composable with no list scope, so it can be used outside a lazy list.
     */
    val lambda1: @Composable() (() -> Unit) = {
    ShopLabel(Modifier.height(64.dp), "加载中")
}

/**
 * Takes a LazyItemScope receiver, so it can only be placed as a lazy list item.
 */
val lambda2: @Composable() (LazyItemScope.() -> Unit) = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text("加载中…", color = AppColors.ink3, fontSize = 12.sp)
    }
}

/**
 * End-of-list marker, in the same centered 16dp box as lambda2 but with smaller ink4 text.
 */
val lambda3: @Composable() (LazyItemScope.() -> Unit) = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text("— 到底了 —", color = AppColors.ink4, fontSize = 11.sp)
    }
}

}
