package com.telriza.app.ui2

/** 一个命名的坐标点（名称 + 纬度/经度）。 */
data class CoordPoint(val name: String, val lat: Double, val lon: Double)
