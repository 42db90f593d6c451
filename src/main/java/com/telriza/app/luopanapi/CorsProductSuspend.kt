/*
 * Suspend wrapper that returns api.getCorsProduct directly, not wrapped in ApiResult.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.corsProduct(): CorsProductDto =
    api.getCorsProduct()
