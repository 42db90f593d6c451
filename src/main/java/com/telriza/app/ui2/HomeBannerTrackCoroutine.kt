/*
 * Makes the same loadHomePage call as the click handler, and runCatching also swallows failures.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository

class HomeBannerTrackCoroutine(private val repo: LuopanRepository) {
    suspend operator fun invoke() {
        runCatching {
            repo.loadHomePage("rtk_banner", "click")
        }
    }
}
