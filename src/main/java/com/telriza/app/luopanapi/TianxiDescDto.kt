package com.telriza.app.luopanapi

/**
 * Each section map is nullable and defaults to null rather than empty.
 */
data class TianxiDescDto(
    val version: Int? = null,
    val updatedAt: String? = null,
    val shen: Map<String, String>? = null,
    val star: Map<String, String>? = null,
    val gua: Map<String, String>? = null,
    val tianxi: Map<String, String>? = null,
    val poem: Map<String, String>? = null,
)
