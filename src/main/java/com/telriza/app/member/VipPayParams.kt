/*
 * Carries the parameters for either payment channel, and a channel that is absent stays null.
 */
package com.telriza.app.member

data class VipPayParams(val alipay: String? = null, val wechat: WxPayParams? = null)
