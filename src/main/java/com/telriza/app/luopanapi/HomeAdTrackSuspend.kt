/*
 * Passes slot, action and from unchanged to the repository's api.trackHomeAd.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.homeAdTrack(slot: String, action: String, from: String) =
    api.trackHomeAd(slot, action, from)
