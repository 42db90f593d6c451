package com.telriza.app.screens

/** 会员套餐（展示与下单用）：price 为整元。 */
data class PackageVm(
    val sku: String,
    val level: String,
    val title: String,
    val price: Int,
    val perMonth: String = "",
)
