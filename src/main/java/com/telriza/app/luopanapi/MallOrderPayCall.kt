/*
 * Asks the repository's api to pay an order through the given channel.
 */
package com.telriza.app.luopanapi

suspend fun mallOrderPay(repository: LuopanRepository, orderId: Int, channel: String) = repository.api.payOrder(orderId, channel, "YOUR_WECHAT_APP_ID")
