/*
 * Holds two lazy-list item bodies, a loading hint and an end-of-list marker, each a full-width
 * centred text inside 16dp padding.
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
import com.telriza.app.ui2.AppColors

/** 加载中 / 到底提示的列表项。 */
object ShopComposables2 {
    /**
     * Typed as a LazyItemScope extension lambda so it can be handed straight to a lazy list's item
     * call as its content.
     */
    val LoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            Text("加载中…", color = AppColors.ink3, fontSize = 12.sp)
        }
    }
    val EndOfListItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            // Uses smaller text than the loading hint.
            Text("— 到底了 —", color = AppColors.ink4, fontSize = 11.sp)
        }
    }
}
