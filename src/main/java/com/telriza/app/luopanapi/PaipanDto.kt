/*
 * Holds one paipan record with its project link, an optional meta list and string params; every
 * field has a default, so it can be built with no arguments.
 */
package com.telriza.app.luopanapi

data class PaipanDto(
    val source: String = "",
    val id: Long = 0L,
    val type: String = "",
    val typeName: String = "",
    val title: String = "",
    val subtitle: String = "",
    val timeText: String = "",
    val remark: String = "",
    val projectId: Long = 0L,
    val projectName: String = "",
    val meta: List<PaipanMeta>? = null,
    val params: Map<String, String>? = null,
)
