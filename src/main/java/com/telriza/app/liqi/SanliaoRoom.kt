package com.telriza.app.liqi

/** 单个房间：坐向、朝向及动向水位列表。 */
data class SanliaoRoom(
    val zuoxiang: String,
    val chaoxiang: String,
    val dongxiang: List<SanliaoWater>,
)
