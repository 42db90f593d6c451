/*
 * Describes one measured point: degree, mountain, palace, distance from center, and several line
 * and direction labels.
 */
package com.telriza.app.xuankong

data class XkPoint(
    val degree: Double = 0.0,
    val mountain: String = "",
    val palace: String = "",
    val distanceFromCenter: Double = 0.0,
    val lineType: String = "",
    val yinYang: String = "",
    val flyDirection: String = "",
    val lineTypeUsed: String = "",
    val sha: String = ""
)
