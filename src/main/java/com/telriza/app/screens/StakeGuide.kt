package com.telriza.app.screens

/**
 * 放样导航数据。
 *
 * - [live]        :是否有实时数据
 * - [remainCm]    :剩余距离(厘米)
 * - [delta]       :朝向差
 * - [curBearing]  :当前朝向
 * - [dir]         :方向文字
 * - [arrived]     :是否已到点
 */
internal data class StakeGuide(
    val live: Boolean,
    val remainCm: Double,
    val delta: Double,
    val curBearing: Double,
    val dir: String,
    val arrived: Boolean,
)
