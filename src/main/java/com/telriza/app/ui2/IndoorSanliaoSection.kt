package com.telriza.app.ui2

import com.telriza.app.liqi.FengShuiMethod

/** v4 室内：单个房间的三瞭数据（房间名、方位字、状态）。 */
data class IndoorSanliaoSection(
    val roomLabel: String,
    val fangweiChar: String,
    val state: FengShuiMethod?,
)
