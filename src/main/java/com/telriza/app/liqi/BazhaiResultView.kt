/*
 * Immutable result for one year: gua name and group, the eight direction entries, an optional room
 * star and flag (null when absent), and per-character room entries.
 */
package com.telriza.app.liqi

data class BazhaiResultView(
    val year: Int,
    val guaName: String,
    val group: String,
    val dir8: List<BazhaiDir8>,
    val roomStar: String?,
    val roomGood: Boolean?,
    val roomDirs: List<BazhaiRoomDir>
) {
    /**
     * The map has 24 keys: each of the eight gua names is the value for exactly three characters.
     * A character outside these keys gives null from get.
     */
    companion object {
        /** 二十四山方位字 → 所属卦名 */
        @JvmStatic
        val CHAR_TO_GUA = mapOf(
            "壬" to "坎", "子" to "坎", "癸" to "坎",
            "丑" to "艮", "艮" to "艮", "寅" to "艮",
            "甲" to "震", "卯" to "震", "乙" to "震",
            "辰" to "巽", "巽" to "巽", "巳" to "巽",
            "丙" to "离", "午" to "离", "丁" to "离",
            "未" to "坤", "坤" to "坤", "申" to "坤",
            "庚" to "兑", "酉" to "兑", "辛" to "兑",
            "戌" to "乾", "乾" to "乾", "亥" to "乾"
        )
    }
}
