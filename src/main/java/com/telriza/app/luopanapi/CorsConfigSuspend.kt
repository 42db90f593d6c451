/*
 * Suspends and returns repository.api.getCorsConfig's ApiResult with no extra handling.
 */
package com.telriza.app.luopanapi

suspend fun CorsConfigSuspend(
    repository: LuopanRepository
): app.data.ApiResult<app.cors.CorsConfigDto> = repository.api.getCorsConfig()
