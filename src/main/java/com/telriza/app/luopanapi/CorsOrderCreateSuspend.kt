/*
 * Suspend wrapper that passes days, pay channel and a nullable region to api.createCorsOrder with
 * a fixed app id string.
 */
package com.telriza.app.luopanapi

import app.cors.CorsOrderDto
import app.data.ApiResult

suspend fun LuopanRepository.corsOrderCreate(days: Int, payChannel: Int, region: Int?): ApiResult<CorsOrderDto> =
    api.createCorsOrder(days, payChannel, region, "YOUR_WECHAT_APP_ID")
