/*
 * Classifies a point-source label against a kind constant; excluded sources are rejected first,
 * and unknown kinds never match.
 */
package com.telriza.app.ui2

/**
 * Decides whether a point source counts as an RTK measurement or stake-out.
 */
object SourceFilter {
    fun matchesKind(source: String, kind: String): Boolean {
        if (source in SourceFilter.NOT_RTK) return false
        return when (kind) {
            MEASURE -> source == "测量"
            // Unlike measure, stake isn't an exact comparison here.
            STAKE -> source.contains("放线")
            else -> false
        }
    }

    private val NOT_RTK = setOf("相机", "圆盘", "罗盘")
    const val MEASURE = "measure"
    const val STAKE = "stake"
}
