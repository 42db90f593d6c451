/*
 * Suspends and passes the nullable region to repository.api.getCorsAccount unchanged.
 */
package com.telriza.app.luopanapi

suspend fun CorsMyAccountSuspend(
    repository: LuopanRepository,
    region: Int?
): app.data.ApiResult<app.cors.CorsMyAccountDto> = repository.api.getCorsAccount(region)
