/*
 * Keeps the shop page's reusable composable lambdas as values in one object, so each lambda is
 * built once and shared by every call site.
 */
package com.telriza.app.shop

import L0.c
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 商城页面中复用的可组合 lambda。 */
internal object ShopComposableSingletons {
    /**
     * Loading state with the text "加载中", sized through Modifier.l with 64.dp.
     */
    internal val lambda_1: @Composable () -> Unit = {
        LoadingState(modifier = Modifier.l(64.dp), text = "加载中")
    }

    /**
     * Lazy-list item showing the section title "示例好物".
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        SectionTitle("示例好物")
    }

    /**
     * Lazy-list item for when there are no goods orders.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        EmptyHint("暂无好物订单")
    }

    /**
     * Calls c with a 6.dp modifier before the title, so it comes ahead of the membership and CORS
     * heading.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        c(Modifier.g(6.dp))
        SectionTitle("会员 · CORS")
    }

    /**
     * Lazy-list item for when there are no membership or CORS orders.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        EmptyHint("暂无会员 / CORS 订单")
    }
}
