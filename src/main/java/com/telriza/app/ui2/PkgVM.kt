/*
 * Immutable display data for one package card, where equality and copy cover every field.
 */
package com.telriza.app.ui2

/**
 * For example, level "A" and cardLabel "B" with bundle false give the displayName "A B".
 */
data class PkgVM(
    val sku: String,
    val level: String,
    val cardLabel: String,
    val dur: String,
    val price: Int,
    val per: String,
    val save: String? = null,
    val foot: String? = null,
    val recommended: Boolean = false,
    // name:套餐展示名;bundle:是否为套餐包
    val name: String = "",
    val bundle: Boolean = false
) {
    // 套餐包且 name 非空白时显示 name,否则「等级 卡型」
    val displayName: String get() = if (bundle && name.isNotBlank()) name else "$level $cardLabel"
}
