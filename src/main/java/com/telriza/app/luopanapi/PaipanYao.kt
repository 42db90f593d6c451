/*
 * Holds the attributes of one yao as an immutable value, with a default for every field.
 */
package com.telriza.app.luopanapi

/**
 * The private symbol still counts in equals, hashCode and toString.
 */
data class PaipanYao(
    val value: Int = 0,
    private val symbol: String = "",
    val liushen: String = "",
    val liuqin: String = "",
    val nagan: String = "",
    val dizhi: String = "",
    val wuxing: String = "",
    val moving: Boolean = false,
    val shi: Boolean = false,
    val ying: Boolean = false,
    val fushen: String? = null,
)
