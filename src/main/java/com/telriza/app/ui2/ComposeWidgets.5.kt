/*
 * Turns the current placement and height values into a ReadingCard by running
 * CalendarHelper.calculate and converting its main and side entries into tags. levelCode and
 * worstLevel map and rank LuckyRange values, and the colour constants close the file.
 */
package com.telriza.app.ui2

import androidx.compose.ui.graphics.Color
import com.telriza.app.luopanapi.H5Tag
import com.telriza.app.luopanapi.ReadingCard
import com.telriza.app.tfdm.CalendarHelper
import com.telriza.app.tfdm.DimensionSystem
import com.telriza.app.tfdm.LuckyEntry
import com.telriza.app.tfdm.LuckyRange
import t0.p0_2

// ─── Reading card builder ──────────────────────────────────────────────────

fun buildReading(
    placementState: p0_2<String>,
    heightState: p0_2<Float>,
    sourceLabel: String,
    altitude: Double,
    dim: DimensionSystem,
): ReadingCard {
    // Reads the current value of both state holders at call time, converting the Float height to
    // Double for the calculation.
    val result = CalendarHelper.calculate(placementState.value, dim, altitude, heightState.value.toDouble())
    // Absent entries are dropped, so tags holds zero, one or two items, each labelled title·level.
    val tags = listOfNotNull(
        result.mainEntry?.let { H5Tag("${it.title}·${levelLabel(it.level)}", levelCode(it.level)) },
        result.sideEntry?.let { H5Tag("${it.title}·${levelLabel(it.level)}", levelCode(it.level)) },
    )
    // An altitude of zero or less shows "—" as height and leaves quality null.
    return ReadingCard(
        placement = sourceLabel,
        height    = if (altitude > 0) "${formatNumber(altitude)} 厘米" else "—",
        quality   = if (altitude > 0) result.rating.text else null,
        tags      = tags,
    )
}

/**
 * The when is exhaustive, so a new LuckyRange value needs its own branch here.
 */
fun levelCode(level: LuckyRange) = when (level) {
    LuckyRange.BAD -> "r"
    LuckyRange.ZHONG -> "y"
    LuckyRange.GOOD -> "g"
}

// Worst level among the given entries; null when neither entry is present.
fun worstLevel(first: LuckyEntry?, second: LuckyEntry?): LuckyRange? {
    val levels = listOfNotNull(first?.level, second?.level)
    if (levels.isEmpty()) return null
    // BAD outranks ZHONG, which outranks GOOD; for example, GOOD plus ZHONG gives ZHONG.
    return when {
        levels.any { it == LuckyRange.BAD } -> LuckyRange.BAD
        levels.any { it == LuckyRange.ZHONG } -> LuckyRange.ZHONG
        else -> LuckyRange.GOOD
    }
}

/**
 * These are ARGB hex values; TB_RED and TB_GREEN have alpha below FF, so they are partly
 * transparent.
 */
val T_GOOD = Color(0xFF6FCF93)
val TB_RED = Color(0xE6D64B4B)
val TB_GREEN = Color(0xEE4FB57F)
val TB_GOLD = Color(0xFFD4A857)
val TB_EARTH = Color(0xFFC49A5A)
