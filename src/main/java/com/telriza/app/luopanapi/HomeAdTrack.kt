/*
 * Passes slot, action and from to the ad tracking call on the repository's API; the result may be
 * null.
 */
package com.telriza.app.luopanapi

suspend fun homeAdTrack(repo: LuopanRepository, slot: String, action: String, from: String): Any? =
    LuopanRepository.api(repo).trackHomeAd(slot, action, from)
