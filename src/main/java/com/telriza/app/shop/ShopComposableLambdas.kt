/*
 * Holds reusable composable content for shop lists: a loading caption and a centred hint row
 * placed as a lazy-list item.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette

internal object ShopComposableLambdas {
    /**
     * Caption shown while list data loads.
     */
    val loadingTextContent: @Composable () -> Unit = { ShopCaption(Modifier.l(64.dp), "加载中") }

    /**
     * Centred small hint in a secondary ink colour, spanning the row.
     */
    val swipeDeleteHintItem: @Composable LazyItemScope.() -> Unit = {
        Text("左滑地址卡可删除", Modifier.e(1f).j(top = 4.dp), color = AppPalette.ink4, fontSize = 11.sp, textAlign = TextAlign.Center)
    }
}
