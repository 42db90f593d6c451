package com.telriza.app.screens

/** 方位引导状态：是否实时、偏离（厘米）、沿线距离（米）、偏向侧、是否在线上。 */
data class AzGuide(val live: Boolean, val offCm: Double, val alongM: Double, val side: String, val onLine: Boolean)
