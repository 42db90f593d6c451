/*
 * Holds one paipan column: gz with its gan and zhi, their gods and Wx values, plus the canggan and
 * shensha lists.
 */
package com.telriza.app.luopanapi

/**
 * Strings default to empty and lists to null, so only the list fields need null checks.
 */
data class PaipanCol(
    val gz: String = "",
    val gan: String = "",
    val ganGod: String = "",
    val zhi: String = "",
    val zhiGod: String = "",
    val canggan: List<PaipanCanggan>? = null,
    val star: String = "",
    val zizuo: String = "",
    val kongwang: String = "",
    val nayin: String = "",
    val shensha: List<String>? = null,
    val ganWx: String = "",
    val zhiWx: String = ""
)
