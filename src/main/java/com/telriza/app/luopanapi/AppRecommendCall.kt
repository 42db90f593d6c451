package com.telriza.app.luopanapi

/**
 * Thin wrapper; platform is passed to repository.api exactly as given.
 */
suspend fun appRecommend(repository: LuopanRepository, platform: String) = repository.api.getAppRecommend(platform)
