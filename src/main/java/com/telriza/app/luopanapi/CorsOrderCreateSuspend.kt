package com.telriza.app.luopanapi

/**
 * Days, payChannel and region (which may be null) pass through unchanged. The appid is a fixed
 * constant, not a parameter.
 */
suspend fun LuopanRepository.corsOrderCreate(days: Int, payChannel: Int, region: Int?): CorsOrderDto =
    api.createCorsOrder(days = days, payChannel = payChannel, region = region, appid = "YOUR_WECHAT_APP_ID")
