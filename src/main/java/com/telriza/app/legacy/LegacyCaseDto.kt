/*
 * Summarises one case as a record; all fields are nullable with null defaults.
 */
package com.telriza.app.legacy

data class LegacyCaseDto(
    val id: String? = null,
    val name: String? = null,
    val thingsName: String? = null,
    val measureTime: String? = null,
    val categoryId: Int? = null,
    val saveFlag: String? = null,
)
