package com.telriza.app.luopanapi

/**
 * Forwards region unchanged; a null region reaches the api as-is.
 */
suspend fun CorsMyAccountSuspend(
    repository: LuopanRepository,
    region: Int?
): Result<CorsAccountDto?> = repository.api.getCorsAccount(region)
