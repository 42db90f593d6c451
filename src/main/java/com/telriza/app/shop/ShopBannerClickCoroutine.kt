/*
 * Sends a banner click event through the home-page loader, discarding both its result and any
 * exception.
 */
package com.telriza.app.shop

import com.telriza.app.luopanapi.LuopanRepository

/** Reports a shop banner click; failures are ignored. */
suspend fun shopBannerClickCoroutine(repo: LuopanRepository) {
    runCatching {
        repo.loadHomePage("shop_banner", "click")
    }
}
