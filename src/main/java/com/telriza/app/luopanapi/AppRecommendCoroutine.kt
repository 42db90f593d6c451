/*
 * Fetches recommended apps, passing the optional platform filter through unchanged.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult

suspend fun LuopanRepository.appRecommend(platform: String? = null): ApiResult<AppRecommendListDto> =
    api.getAppRecommend(platform)
