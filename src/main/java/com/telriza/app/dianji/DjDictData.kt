/*
 * Versioned dictionary list; a missing version is 0 and a missing list is empty.
 */
package com.telriza.app.dianji

data class DjDictData(
    val version: Int = 0,
    val list: List<DjDictItem> = emptyList()
)
