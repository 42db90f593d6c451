/*
 * Holds reusable composable lambdas for shop lists, so callers pass the same instances instead of
 * building new ones each time.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.shop.ShopStyles.ShopLabel

internal object ShopComposables {
    /**
     * Shows a 64 dp ShopLabel with the loading text.
     */
    val loadingLambda: @Composable () -> Unit = { ShopLabel(Modifier.size(64.dp), "加载中") }

    /**
     * LazyItemScope item content: a centered 11 sp hint that swiping an address card left deletes
     * it.
     */
    val addressHintLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            "左滑地址卡可删除", color = AppColors.ink4, fontSize = 11.sp,
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp), textAlign = TextAlign.Center
        )
    }
}
