/*
 * Gets the home ad for a slot from the repository's API; the result may be null.
 */
package com.telriza.app.luopanapi

suspend fun homeAd(repo: LuopanRepository, slot: String): Any? =
    LuopanRepository.api(repo).getHomeAd(slot)
