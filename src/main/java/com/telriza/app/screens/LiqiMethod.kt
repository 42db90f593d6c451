/*
 * Describes one layout method with its label, key and whether it needs SVIP.
 */
package com.telriza.app.screens

// 排盘法名称、键与收费等级
internal data class LiqiMethod(val label: String, val key: String, val svip: Boolean) {
    val level: String get() = if (svip) "SVIP" else "VIP"
}
