package com.telriza.app.shop

/**
 * 支付跳转地址
 */
data class MallPayUrls(
    val alipay: String = "",
    val wechat: String = "",
)
