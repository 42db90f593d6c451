package com.telriza.app.luopanapi

/** App 推荐列表的响应外层。 */
data class AppRecommendListDto(
    val list: List<AppRecommendItemDto> = emptyList(),
)
