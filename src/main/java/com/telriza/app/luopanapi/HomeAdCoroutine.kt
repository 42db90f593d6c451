package com.telriza.app.luopanapi

/**
 * 按广告位获取广告
 */
suspend fun LuopanRepository.homeAd(slot: String): LuopanApi.AdEnvelope =
    api.getHomeAd(slot)
