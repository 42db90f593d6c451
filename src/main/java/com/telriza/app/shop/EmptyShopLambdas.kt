/*
 * Pairs a 64dp loading label with a lazy list item that shows a caption when there are no featured
 * goods.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object EmptyShopLambdas {
    val lambda1: @Composable() (() -> Unit) = {
    ShopLabel(Modifier.height(64.dp), "加载中")
}

val lambda2: @Composable() (LazyItemScope.() -> Unit) = {
    showCaption("暂无精选好物")
}

}
