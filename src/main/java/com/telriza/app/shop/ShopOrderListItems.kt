/*
 * Defines fixed Compose items for the shop's order list: a loading caption, section titles for
 * goods and member/CORS orders, and an empty-state message for each section. Each item is a lambda
 * kept in a property, so reading it returns the same instance every time.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ShopOrderListItems {
    /**
     * Unlike the other items, this one has no LazyItemScope receiver, so it can also be called
     * outside a lazy list item.
     */
    val LoadingItem: @Composable () -> Unit = {
        ShopCaption(
            text = "加载中",
            modifier = Modifier.padding(64.dp)
        )
    }

    val FeaturedHeaderItem: @Composable LazyItemScope.() -> Unit = {
        ShopSectionTitle("中观好物")
    }

    val EmptyGoodsOrderItem: @Composable LazyItemScope.() -> Unit = {
        ShopEmptyState("暂无好物订单")
    }

    val MemberHeaderItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(6.dp))
        ShopSectionTitle("会员 · CORS")
    }

    val EmptyMemberOrderItem: @Composable LazyItemScope.() -> Unit = {
        ShopEmptyState("暂无会员 / CORS 订单")
    }
}
