package com.telriza.app.shop

import com.telriza.app.luopanapi.LuopanRepository

/**
 * Reports a shop_banner click through fetchHome, discarding any thrown failure.
 */
private suspend fun shopBannerClickLambda(adRepo: LuopanRepository) {
    runCatching {
        adRepo.fetchHome("shop_banner", "click")
    }
}
