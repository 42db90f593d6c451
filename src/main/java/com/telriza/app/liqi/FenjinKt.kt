/*
 * Maps compass degrees to one of 120 three-degree sectors held in a fixed table that starts at
 * 172.5° and runs clockwise, with one sector spanning 358.5° to 1.5° across zero. Lookups by
 * degree normalise the angle and scan the table. Lookups by mountain filter it by exact string
 * match. Label and centre helpers read a sector's mountain, jian, ganzhi and degree bounds. The
 * one-line aliases at the end only delegate to these functions and add no behaviour of their own.
 */
@file:JvmName("FenjinKt")
package com.telriza.app.liqi

/**
 * 分金：二十四山（八干四隅十二地支）各分五格，共 120 格，每格 3°。
 */

/** 120 个分金格，自午山 172.5° 起按度数顺序排列。 */
private val FENJIN_120 = listOf(
    Fenjin("午山子向", "兼丙壬", "甲午", 172.5, 175.5),
    Fenjin("午山子向", "兼丙壬", "丙午", 175.5, 178.5),
    Fenjin("午山子向", "正针", "戊午", 178.5, 181.5),
    Fenjin("午山子向", "兼丁癸", "庚午", 181.5, 184.5),
    Fenjin("午山子向", "兼丁癸", "壬午", 184.5, 187.5),

    Fenjin("丁山癸向", "兼午子", "甲午", 187.5, 190.5),
    Fenjin("丁山癸向", "兼午子", "丙午", 190.5, 193.5),
    Fenjin("丁山癸向", "正针", "戊午", 193.5, 196.5),
    Fenjin("丁山癸向", "兼未丑", "庚午", 196.5, 199.5),
    Fenjin("丁山癸向", "兼未丑", "壬午", 199.5, 202.5),

    Fenjin("未山丑向", "兼丁癸", "乙未", 202.5, 205.5),
    Fenjin("未山丑向", "兼丁癸", "丁未", 205.5, 208.5),
    Fenjin("未山丑向", "正针", "己未", 208.5, 211.5),
    Fenjin("未山丑向", "兼坤艮", "辛未", 211.5, 214.5),
    Fenjin("未山丑向", "兼坤艮", "癸未", 214.5, 217.5),

    Fenjin("坤山艮向", "兼未丑", "乙未", 217.5, 220.5),
    Fenjin("坤山艮向", "兼未丑", "丁未", 220.5, 223.5),
    Fenjin("坤山艮向", "正针", "己未", 223.5, 226.5),
    Fenjin("坤山艮向", "兼申寅", "辛未", 226.5, 229.5),
    Fenjin("坤山艮向", "兼申寅", "癸未", 229.5, 232.5),

    Fenjin("申山寅向", "兼坤艮", "甲申", 232.5, 235.5),
    Fenjin("申山寅向", "兼坤艮", "丙申", 235.5, 238.5),
    Fenjin("申山寅向", "正针", "戊申", 238.5, 241.5),
    Fenjin("申山寅向", "兼庚甲", "庚申", 241.5, 244.5),
    Fenjin("申山寅向", "兼庚甲", "壬申", 244.5, 247.5),

    Fenjin("庚山甲向", "兼申寅", "甲申", 247.5, 250.5),
    Fenjin("庚山甲向", "兼申寅", "丙申", 250.5, 253.5),
    Fenjin("庚山甲向", "正针", "戊申", 253.5, 256.5),
    Fenjin("庚山甲向", "兼酉卯", "庚申", 256.5, 259.5),
    Fenjin("庚山甲向", "兼酉卯", "壬申", 259.5, 262.5),

    Fenjin("酉山卯向", "兼庚甲", "乙酉", 262.5, 265.5),
    Fenjin("酉山卯向", "兼庚甲", "丁酉", 265.5, 268.5),
    Fenjin("酉山卯向", "正针", "己酉", 268.5, 271.5),
    Fenjin("酉山卯向", "兼辛乙", "辛酉", 271.5, 274.5),
    Fenjin("酉山卯向", "兼辛乙", "癸酉", 274.5, 277.5),

    Fenjin("辛山乙向", "兼酉卯", "乙酉", 277.5, 280.5),
    Fenjin("辛山乙向", "兼酉卯", "丁酉", 280.5, 283.5),
    Fenjin("辛山乙向", "正针", "己酉", 283.5, 286.5),
    Fenjin("辛山乙向", "兼戌辰", "辛酉", 286.5, 289.5),
    Fenjin("辛山乙向", "兼戌辰", "癸酉", 289.5, 292.5),

    Fenjin("戌山辰向", "兼辛乙", "甲戌", 292.5, 295.5),
    Fenjin("戌山辰向", "兼辛乙", "丙戌", 295.5, 298.5),
    Fenjin("戌山辰向", "正针", "戊戌", 298.5, 301.5),
    Fenjin("戌山辰向", "兼乾巽", "庚戌", 301.5, 304.5),
    Fenjin("戌山辰向", "兼乾巽", "壬戌", 304.5, 307.5),

    Fenjin("乾山巽向", "兼戌辰", "甲戌", 307.5, 310.5),
    Fenjin("乾山巽向", "兼戌辰", "丙戌", 310.5, 313.5),
    Fenjin("乾山巽向", "正针", "戊戌", 313.5, 316.5),
    Fenjin("乾山巽向", "兼亥巳", "庚戌", 316.5, 319.5),
    Fenjin("乾山巽向", "兼亥巳", "壬戌", 319.5, 322.5),

    Fenjin("亥山巳向", "兼乾巽", "乙亥", 322.5, 325.5),
    Fenjin("亥山巳向", "兼乾巽", "丁亥", 325.5, 328.5),
    Fenjin("亥山巳向", "正针", "己亥", 328.5, 331.5),
    Fenjin("亥山巳向", "兼壬丙", "辛亥", 331.5, 334.5),
    Fenjin("亥山巳向", "兼壬丙", "癸亥", 334.5, 337.5),

    Fenjin("壬山丙向", "兼亥巳", "乙亥", 337.5, 340.5),
    Fenjin("壬山丙向", "兼亥巳", "丁亥", 340.5, 343.5),
    Fenjin("壬山丙向", "正针", "己亥", 343.5, 346.5),
    Fenjin("壬山丙向", "兼子午", "辛亥", 346.5, 349.5),
    Fenjin("壬山丙向", "兼子午", "癸亥", 349.5, 352.5),

    Fenjin("子山午向", "兼壬丙", "甲子", 352.5, 355.5),
    Fenjin("子山午向", "兼壬丙", "丙子", 355.5, 358.5),
    Fenjin("子山午向", "正针", "戊子", 358.5, 1.5),
    Fenjin("子山午向", "兼癸丁", "庚子", 1.5, 4.5),
    Fenjin("子山午向", "兼癸丁", "壬子", 4.5, 7.5),

    Fenjin("癸山丁向", "兼子午", "甲子", 7.5, 10.5),
    Fenjin("癸山丁向", "兼子午", "丙子", 10.5, 13.5),
    Fenjin("癸山丁向", "正针", "戊子", 13.5, 16.5),
    Fenjin("癸山丁向", "兼丑未", "庚子", 16.5, 19.5),
    Fenjin("癸山丁向", "兼丑未", "壬子", 19.5, 22.5),

    Fenjin("丑山未向", "兼癸丁", "乙丑", 22.5, 25.5),
    Fenjin("丑山未向", "兼癸丁", "丁丑", 25.5, 28.5),
    Fenjin("丑山未向", "正针", "己丑", 28.5, 31.5),
    Fenjin("丑山未向", "兼艮坤", "辛丑", 31.5, 34.5),
    Fenjin("丑山未向", "兼艮坤", "癸丑", 34.5, 37.5),

    Fenjin("艮山坤向", "兼丑未", "乙丑", 37.5, 40.5),
    Fenjin("艮山坤向", "兼丑未", "丁丑", 40.5, 43.5),
    Fenjin("艮山坤向", "正针", "己丑", 43.5, 46.5),
    Fenjin("艮山坤向", "兼寅申", "辛丑", 46.5, 49.5),
    Fenjin("艮山坤向", "兼寅申", "癸丑", 49.5, 52.5),

    Fenjin("寅山申向", "兼艮坤", "甲寅", 52.5, 55.5),
    Fenjin("寅山申向", "兼艮坤", "丙寅", 55.5, 58.5),
    Fenjin("寅山申向", "正针", "戊寅", 58.5, 61.5),
    Fenjin("寅山申向", "兼甲庚", "庚寅", 61.5, 64.5),
    Fenjin("寅山申向", "兼甲庚", "壬寅", 64.5, 67.5),

    Fenjin("甲山庚向", "兼寅申", "甲寅", 67.5, 70.5),
    Fenjin("甲山庚向", "兼寅申", "丙寅", 70.5, 73.5),
    Fenjin("甲山庚向", "正针", "戊寅", 73.5, 76.5),
    Fenjin("甲山庚向", "兼卯酉", "庚寅", 76.5, 79.5),
    Fenjin("甲山庚向", "兼卯酉", "壬寅", 79.5, 82.5),

    Fenjin("卯山酉向", "兼甲庚", "乙卯", 82.5, 85.5),
    Fenjin("卯山酉向", "兼甲庚", "丁卯", 85.5, 88.5),
    Fenjin("卯山酉向", "正针", "己卯", 88.5, 91.5),
    Fenjin("卯山酉向", "兼乙辛", "辛卯", 91.5, 94.5),
    Fenjin("卯山酉向", "兼乙辛", "癸卯", 94.5, 97.5),

    Fenjin("乙山辛向", "兼卯酉", "乙卯", 97.5, 100.5),
    Fenjin("乙山辛向", "兼卯酉", "丁卯", 100.5, 103.5),
    Fenjin("乙山辛向", "正针", "己卯", 103.5, 106.5),
    Fenjin("乙山辛向", "兼辰戌", "辛卯", 106.5, 109.5),
    Fenjin("乙山辛向", "兼辰戌", "癸卯", 109.5, 112.5),

    Fenjin("辰山戌向", "兼乙辛", "甲辰", 112.5, 115.5),
    Fenjin("辰山戌向", "兼乙辛", "丙辰", 115.5, 118.5),
    Fenjin("辰山戌向", "正针", "戊辰", 118.5, 121.5),
    Fenjin("辰山戌向", "兼巽乾", "庚辰", 121.5, 124.5),
    Fenjin("辰山戌向", "兼巽乾", "壬辰", 124.5, 127.5),

    Fenjin("巽山乾向", "兼辰戌", "甲辰", 127.5, 130.5),
    Fenjin("巽山乾向", "兼辰戌", "丙辰", 130.5, 133.5),
    Fenjin("巽山乾向", "正针", "戊辰", 133.5, 136.5),
    Fenjin("巽山乾向", "兼巳亥", "庚辰", 136.5, 139.5),
    Fenjin("巽山乾向", "兼巳亥", "壬辰", 139.5, 142.5),

    Fenjin("巳山亥向", "兼巽乾", "乙巳", 142.5, 145.5),
    Fenjin("巳山亥向", "兼巽乾", "丁巳", 145.5, 148.5),
    Fenjin("巳山亥向", "正针", "己巳", 148.5, 151.5),
    Fenjin("巳山亥向", "兼丙壬", "辛巳", 151.5, 154.5),
    Fenjin("巳山亥向", "兼丙壬", "癸巳", 154.5, 157.5),

    Fenjin("丙山壬向", "兼巳亥", "乙巳", 157.5, 160.5),
    Fenjin("丙山壬向", "兼巳亥", "丁巳", 160.5, 163.5),
    Fenjin("丙山壬向", "正针", "己巳", 163.5, 166.5),
    Fenjin("丙山壬向", "兼午子", "辛巳", 166.5, 169.5),
    Fenjin("丙山壬向", "兼午子", "癸巳", 169.5, 172.5),
)

/** 格的中心度数；跨 0° 的格先把终点加 360° 再取中点。 */
fun Fenjin.centerDegree(): Double {
    // The only sector whose end is below its start is the one across 0°. For 358.5 to 1.5 the end
    // becomes 361.5, so the midpoint is taken on a continuous scale. Every other sector, for
    // example 172.5 to 175.5, keeps its end unchanged.
    val (s, e) = degStart to (if (degEnd < degStart) degEnd + 360.0 else degEnd)
    // The modulo folds the wrapping sector's midpoint of 360 back to 0. For an ordinary sector it
    // has no effect: 172.5 to 175.5 gives 174.
    return ((s + e) / 2) % 360.0
}

/** 按度数查找所在的分金格；终点不大于起点的格视为跨越 0°。 */
fun findSector(degree: Double): Fenjin? {
    // Brings any finite angle into [0, 360), including negative ones. For example, -10 gives -10 %
    // 360 = -10, then 350, then 350. An input of 370 gives 10, and 360 gives 0. NaN or infinite
    // input yields NaN, which fails every comparison below, so the function returns null.
    val d = ((degree % 360.0) + 360.0) % 360.0
    // Scans the 120 entries in table order. The ranges are half-open and tile the circle without
    // overlap, so any normalised finite angle matches exactly one sector.
    return FENJIN_120.firstOrNull { f ->
        val s = f.degStart
        val e = f.degEnd
        // Ordinary sectors are [start, end), so a boundary value belongs to the sector that begins
        // there. For example, 175.5 selects the 丙午 entry, not the 甲午 entry. The wrapping sector
        // matches d >= 358.5 or d < 1.5, so both 359 and 0.7 select the 戊子 entry of 子山午向.
        if (e > s) d >= s && d < e else (d >= s || d < e)
    }
}

/**
 * Exact equality on the mountain string returns that mountain's five sectors in table order. An
 * unknown or differently written name returns an empty list. A new ArrayList is built on each
 * call, so callers may modify it without touching the table.
 */
fun sectorsOnMountain(mountain: String): ArrayList<Fenjin> =
    FENJIN_120.filterTo(ArrayList()) { it.mountain == mountain }

/**
 * Produces text like "午山子向 正针 戊午分金", with a space between the fields and none before 分金.
 */
fun Fenjin.formatFullLabel(): String = "$mountain $jian $ganzhi" + "分金"

/**
 * Same as the full label but without the mountain, for example "正针 戊午分金".
 */
fun Fenjin.formatShortLabel(): String = "$jian $ganzhi" + "分金"

/**
 * Alias for centerDegree, so a wrapping sector reports 0, not 360.
 */
fun Fenjin.center(): Double = centerDegree()

/**
 * Alias for formatFullLabel.
 */
fun Fenjin.label(): String = formatFullLabel()

/**
 * Alias for findSector, with the same normalisation and null cases.
 */
fun sectorAtDegree(degree: Double): Fenjin? = findSector(degree)

/**
 * A null mountain gives an empty list instead of a lookup. Any other value goes through
 * sectorsOnMountain.
 */
fun fenjinListFor(mountain: String?): List<Fenjin> = if (mountain == null) emptyList() else sectorsOnMountain(mountain)
