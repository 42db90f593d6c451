/*
 * Suspends and forwards region, coordFrame and mountpoint to repository.api.assignCors, returning
 * its ApiResult as is.
 */
package com.telriza.app.luopanapi

suspend fun CorsAssignSuspend(
    repository: LuopanRepository,
    region: Int?,
    coordFrame: String?,
    mountpoint: String?
): app.data.ApiResult<app.cors.CorsAccountDto> = repository.api.assignCors(region, coordFrame, mountpoint)
