/*
 * Fills a lazy list with one row per banner entry and then at most one trailing row. The loading
 * flag decides the trailer first. After that, the scroll position is compared with its threshold.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.screens.NavActions

class ShopLazyListContent(
    val bannerItems: SnapshotStateList<Any>,
    val shopViewModel: NavActions,
    val isLoading: androidx.compose.runtime.MutableState<Boolean>,
    val scrollPosition: androidx.compose.runtime.MutableIntState,
    val scrollThreshold: androidx.compose.runtime.MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            val bannerList = bannerItems
            // This holds the number of entries, which becomes the row count passed to items.
            val uniqueKeys = bannerList.size
            val keyList = LuopanApp(1)
            val bannerData = bannerList
            // Keys, content types and row content are all built from the same snapshot list, so
            // the three stay in step.
            items(uniqueKeys, KeyLambda(keyList, bannerData), ContentTypeLambda(NullKeyLambda, bannerData), composableLambdaInstance(-632812321, true, ItemContentLambda(bannerData, shopViewModel, bannerData)))
            // Loading takes precedence, so the second trailer can only appear when loading is
            // false.
            if (isLoading.value) {
                item(content = ComposableSingletons.lambda1)
            } else if (scrollPosition.value >= scrollThreshold.value) {
                item(content = ComposableSingletons.lambda2)
            }
            Unit
        }
    }
}
