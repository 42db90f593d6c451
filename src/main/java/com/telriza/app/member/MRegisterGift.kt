/*
 * Registration gift settings, disabled by default with zero days; the remaining strings are page
 * copy with built-in fallback text.
 */
package com.telriza.app.member

data class MRegisterGift(
    val enabled: Boolean = false,
    val level: String = "SVIP",
    val days: Int = 0,
    val note: String = "",
    // 新人专属转化页文案
    val eyebrow: String = "中观罗盘 · 限时活动",
    val title: String = "新手福利已到账",
    val sub: String = "专业版会员权益 · 已自动入账",
    val desc: String = "专业版全功能已解锁",
    val btn: String = "立即开始体验",
    val link: String = "查看 SVIP 权益",
    val dismiss: String = "暂不,稍后再说",
)
