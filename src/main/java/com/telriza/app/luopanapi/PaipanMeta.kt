package com.telriza.app.luopanapi

/**
 * 字段标签/值的二元对象，用于排盘字段元数据。
 *
 * @property label 字段标签
 * @property value 字段值
 */
data class PaipanMeta(
    val label: String = "",
    val value: String = "",
)
