/*
 * Suspending shortcut passing order arguments and a fixed app id to createCorsOrder.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.corsOrderCreate(days: Int, payChannel: Int, region: Int?) =
    getApi().createCorsOrder(days, payChannel, region, "YOUR_WECHAT_APP_ID")
