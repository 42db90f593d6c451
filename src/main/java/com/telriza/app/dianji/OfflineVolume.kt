/*
 * Gson-mapped volume entry whose id and label default to zero and an empty string.
 */
package com.telriza.app.dianji

/** 离线数据中的一卷。 */
data class OfflineVolume(
    val id: Int = 0,
    val label: String = "",
) {
    override fun toString(): String = "DjOffVolume(id=$id, label=$label)"
}
