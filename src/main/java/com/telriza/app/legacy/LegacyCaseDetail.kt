/*
 * Holds a case's detail; every field is nullable and defaults to null, so any may be left out.
 */
package com.telriza.app.legacy

data class LegacyCaseDetail(
    val name: String? = null,
    val thingsName: String? = null,
    val measureTime: String? = null,
    val thingsPictures: String? = null,
    val list: List<LegacyUnit>? = null,
    val resultList: List<LegacyResult>? = null,
)
