/*
 * Suspend callback that reports one banner click through loadHomePage with fixed arguments; it
 * never uses the scope it receives.
 */
package com.telriza.app.shop

import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

// 广告 banner 点击上报，失败时忽略。
class BannerClickCoroutine(private val adRepo: LuopanRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { adRepo.loadHomePage("shop_banner", "click") }
    }
}
