/*
 * Fetches recommended apps, passing the optional platform filter through unchanged.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.appRecommend(platform: String? = null): List<AppRecommendDto> =
    api.getAppRecommend(platform)
