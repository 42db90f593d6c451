/*
 * Supplies fixed label lists for facings and surrounding features, choosing a yin set or a yang
 * set from the flag that callers pass; user-added facings are appended after the built-in ones.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

internal object XiangCatalog {
    private val YANG_XIANG = listOf("屋向", "门向", "门楼向")

    private val YIN_XIANG = listOf("墓向", "碑向")

    private val BUILTIN_XIANG = listOf("屋向", "门向", "门楼向", "侧门向", "墓向", "碑向")

    val builtinXiang: List<String>
        get() = BUILTIN_XIANG

    fun buildDirectionGroups(isYin: Boolean): List<Pair<String, List<String>>> {
        // Only the last group depends on the flag: yin uses 后土 and yang uses 门楼.
        val waterLabel = if (isYin) "后土" else "门楼"
        return listOf(
            "水" to listOf("来水", "去水"),
            "峰" to listOf("山峰"),
            "其他" to listOf("道路", waterLabel, "入首龙"),
        )
    }

    fun mergeXiang(isYin: Boolean, customXiang: SnapshotStateList<String>): List<String> {
        val base = if (isYin) YIN_XIANG else YANG_XIANG
        // Custom labels are appended without removing duplicates, so a label that matches a base
        // entry appears twice.
        return base + customXiang
    }
}
