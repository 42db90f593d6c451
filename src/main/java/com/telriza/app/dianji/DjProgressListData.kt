/*
 * Holds a list of reading progress records and defaults to an empty list.
 */
package com.telriza.app.dianji

data class DjProgressListData(
    val list: List<DjProgress> = emptyList(),
)
