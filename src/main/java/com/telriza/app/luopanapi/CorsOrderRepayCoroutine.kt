/*
 * Suspending shortcut passing order number, channel, a fixed app id, then region to
 * repayCorsOrder.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.corsOrderRepay(orderNo: String, channel: Int, region: Int?) =
    getApi().repayCorsOrder(orderNo, channel, "YOUR_WECHAT_APP_ID", region)
