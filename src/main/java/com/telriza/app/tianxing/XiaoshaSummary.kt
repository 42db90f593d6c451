package com.telriza.app.tianxing

/**
 * 小沙汇总。
 */
data class XiaoshaSummary(val sand: String = "")
