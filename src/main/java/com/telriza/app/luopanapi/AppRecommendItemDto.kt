package com.telriza.app.luopanapi

/** One entry of the recommended-apps list. */
data class AppRecommendItemDto(
    val id: Long = 0,
    val name: String = "",
    val icon: String = "",
    val url: String = "",
)
