/*
 * Renders the coupon ad as a lazy-list item whose click action is an OrderNavigationAction. That
 * action receives the coupon product id, the repository, the coroutine scope and the shared coupon
 * and home-data states.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

internal class CouponItemContent(private val ad: HomeAdDto?, private val scope: CoroutineScope, private val adRepo: LuopanRepository, private val nav: NavigationActions, private val couponPid: Int, private val hasCoupon: MutableState<Boolean>, private val data: MutableState<ShopHomeData>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The `!!` throws when the ad is null, so this item must only be emitted when a coupon ad
        // exists.
        val currentAd = ad!!
        // The remember keys leave out hasCoupon and data, so swapping only those state objects
        // keeps the old action.
        val action = remember(scope, adRepo, nav, couponPid) { OrderNavigationAction(scope, nav, couponPid, adRepo, hasCoupon, data) }
        showAdCard(currentAd, action)
    }
}
