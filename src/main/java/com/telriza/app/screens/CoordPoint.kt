package com.telriza.app.screens

/** 带名称的坐标点（纬度、经度） */
data class CoordPoint(
    val name: String,
    val lat: Double,
    val lon: Double,
)
