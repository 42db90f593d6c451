package com.telriza.app.luopanapi

/** 首页广告。 */
data class HomeAdDto(
    val enabled: Boolean = false,
    val image: String = "",
    val kicker: String = "",
    val title: String = "",
    val spec: String = "",
    val price: String = "",
    val priceSuffix: String = "",
    val marketPrice: String = "",
    val url: String = "",
)
