/*
 * Reports a banner click through loadHomePage, and runCatching silently discards any failure.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository

class HomeBannerClickCoroutine(private val repo: LuopanRepository) {
    suspend operator fun invoke() {
        runCatching {
            repo.loadHomePage("rtk_banner", "click")
        }
    }
}
