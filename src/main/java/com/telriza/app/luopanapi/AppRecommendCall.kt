/*
 * Fetches app recommendations for one platform from the repository's api, either directly or
 * through an object that stores its arguments and runs as a no-argument suspend call.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult
import kotlin.coroutines.Continuation

suspend fun appRecommend(repository: LuopanRepository, platform: String) = repository.api.getAppRecommend(platform)

class AppRecommendCall(
    private val repository: LuopanRepository,
    private val platform: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend () -> ApiResult<AppRecommendListDto> {
    // Each invoke sends a fresh request with the captured repository and platform.
    override suspend fun invoke() = appRecommend(repository, platform)
}
