/*
 * Requests payment of a mall order over a channel, passing a constant third string.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderPayCoroutine(
    repository: LuopanRepository,
    orderId: Int,
    channel: String
) = repository.api.payMallOrder(orderId, channel, "YOUR_WECHAT_APP_ID")
