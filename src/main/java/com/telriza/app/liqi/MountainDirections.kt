/*
 * Converts 24-mountain characters and their adjacent two-character seams into compass degrees, and
 * turns indoor and outdoor form selections into degrees or display strings. All degree math
 * depends on MT24's index order: a character's degree is its index times 15°, and a seam sits
 * halfway between its two characters. The form handlers check inputs in the same order: a manual
 * degree comes first, then a sitting-mountain index with an optional fenjin index in 0..4, and
 * otherwise the plain mountain is used.
 */
package com.telriza.app.liqi


/**
 * 24 山方位换算:单字 24 山,以及相邻两字合成的 24 个缝山。
 */
object MountainDirections {
    /**
     * 单字 24 山,顺时针起子,每字间隔 15°。
     */
    val MT24: List<String> = listOf(
        "子", "癸",
        "丑", "艮", "寅",
        "甲", "卯", "乙",
        "辰", "巽", "巳",
        "丙", "午", "丁",
        "未", "坤", "申",
        "庚", "酉", "辛",
        "戌", "乾", "亥",
        "壬",
    )   // 共 24 字

    /** MT24 的 UI 展示列表。 */
    val MT24_DISPLAY: List<String> = MT24.reversedConcat()
    @JvmStatic val mountains: List<String> get() = MT24
    val mountainsDisplay: List<String> get() = MT24_DISPLAY

    // ════════════════════════════════════════════════════════════
    //  缝山:相邻两字合成的 24 个双字
    // ════════════════════════════════════════════════════════════

    /**
     * 相邻两字合成的 24 个缝山,顺时针起子(如 "子癸"、"癸丑" …… "壬子")。
     */
    val MT24_SEAM: List<String> = (0..23).map {
        val a = MT24[it]
        // The % 24 wraps the last index back to the first, so index 23 yields 壬子 and the 24 seams
        // close into a ring.
        val b = MT24[(it + 1) % 24]
        "$a$b"
    }

    /** MT24_SEAM 的 UI 展示列表。 */
    val MT24_SEAM_DISPLAY: List<String> = MT24_SEAM.reversedConcat()
    val seamMountainsDisplay: List<String> get() = MT24_SEAM_DISPLAY

    // ════════════════════════════════════════════════════════════
    //  单字方位判定
    // ════════════════════════════════════════════════════════════

    /**
     * splitMountains — 把 2 字输入拆成单字列表,只保留属于 24 山的字。
     * 一个都不属于,或输入不是 2 字时,交给 toStringList 处理。
     */
    fun splitMountains(value: String): List<String> =
        if (value.length == 2) {
            // Each character is checked on its own, so a non-adjacent pair such as 子午 keeps both
            // characters; the fallback runs only when neither character is in MT24.
            val chars = listOf(value.substring(0, 1), value.substring(1, 2))
                .filter { charToDegree(it) != null }
            chars.ifEmpty { value.toStringList() }
        } else value.toStringList()

    /**
     * parseDegree — 把字解析成度数。
     *
     * 单字 → 15° × 该字索引。
     * 2 字 → 必须是相邻两字组成的缝山,返回两字之间的中点(15° × 前字索引 + 7.5°);否则 null。
     * 其他长度 → null。
     */
    @JvmStatic fun parseDegree(value: String): Double? = run { when (value.length) {
        1 -> charToDegree(value)
        2 -> {
            val c1 = value.substring(0, 1)
            val c2 = value.substring(1, 2)
            // Order matters: 子癸 is accepted but 癸子 is not, because only the character after c1 may
            // follow. For example, 癸丑 gives lower = 1 and (1*2+1)*0.5*15 = 22.5°.
            val lower = MT24.indexOfFirst { it == c1 }
                .takeIf { it >= 0 } ?: return null
            // Because of the wrap, 壬子 is a valid seam: lower = 23 gives 352.5°.
            if (MT24[(lower + 1) % 24] != c2) return null
            ((lower * 2 + 1) * 0.5 * 15.0)
        }
        else -> null
    } }

    /**
     * toIndoorDegree — 屋内表单的方位度数。
     *
     * 有手动度数时直接返回;否则按坐山取扇区,分金在 0..4 内时返回该分金扇区的中点,
     * 否则返回坐山索引 × 15°。未选坐山 → null。
     */
    fun indoorDegree(form: IndoorForm): Double? = form.toIndoorDegree()
    fun IndoorForm.toIndoorDegree(): Double? {
        // A manual degree always wins, even when no sitting mountain is chosen.
        manualDeg?.let { return it }
        val m = houseSitIdx ?: return null
        val j = houseFenjin
        // A fenjin that is missing or out of range, such as 5 or -1, falls back to the mountain's
        // own degree; for example, m = 3 gives 45.0.
        if (j == null || j !in 0..4) return m * 15.0
        val sectors = sectorsOnMountain(MountainTable.mountainAt(m))
        return sectors[j].center()
    }

    /**
     * toOutdoorDegree — 外局表单的方位度数。
     * 逻辑同 toIndoorDegree,坐山来自 sitMountainIdx,分金来自 fenjinIdx。
     */
    fun toOutdoorDegree(form: OutdoorForm): Double? = form.toOutdoorDegree()
    /**
     * Without this name, the extension and the member toOutdoorDegree(form) would compile to the
     * same JVM signature, and the two declarations would clash.
     */
    @JvmName("outdoorDegreeOf")
    fun OutdoorForm.toOutdoorDegree(): Double? {
        manualDeg?.let { return it }
        val m = sitMountainIdx ?: return null
        val j = fenjinIdx
        if (j == null || j !in 0..4) return m * 15.0
        val sectors = sectorsOnMountain(MountainTable.mountainAt(m))
        return sectors[j].center()
    }

    /**
     * formatOutdoorDirection — 外局表单的方位字串。
     *
     * 有手动度数时:该度数所在扇区的名称;找不到名称则显示 "手动 X.X°"。
     * 否则:分金在 0..4 内时为该分金扇区的名称,没有分金时为坐山本字。未选坐山 → null。
     */
    fun formatOutdoorDirection(z: OutdoorForm): String? {
        z.manualDeg?.let { deg ->
            sectorAtDegree(deg)?.label()?.let { return it }
            // When no sector label is found for the degree, it is shown with one decimal place;
            // for example, 123.456 becomes 手动 123.5°.
            return "手动 ${"%.1f".format(deg)}°"
        }
        val idx = z.sitMountainIdx ?: return null
        val fi = z.fenjinIdx
        return if (fi != null && fi in 0..4) sectorsOnMountain(MountainTable.mountainAt(idx))[fi].label()
        else MountainTable.mountainAt(idx)
    }

    /**
     * formatUseSitDirection — 屋内表单 "使用坐山" 部分的方位字串。
     * 逻辑同 formatIndoorDirection,坐山由 useSitChar 在 24 山中的位置决定;字不在 24 山中 → null。
     */
    fun formatUseSitDirection(f: IndoorForm): String? {
        f.useSitManualDeg?.let { deg ->
            sectorAtDegree(deg)?.label()?.let { return it }
            return "手动 ${"%.1f".format(deg)}°"
        }
        val useChar = f.useSitChar ?: return null
        // The mountain index comes from the character's position in MT24, not from a stored index;
        // a character outside MT24 gives null even if fenjin is set.
        val idx = MT24.indexOf(useChar).takeIf { it >= 0 } ?: return null
        val fi = f.useSitFenjin
        return if (fi != null && fi in 0..4) sectorsOnMountain(MountainTable.mountainAt(idx))[fi].label()
        else MountainTable.mountainAt(idx)
    }

    /** 单字在 24 山中的度数(15° × 索引);不在 24 山中 → null。 */
    fun charToDegree(char: String): Double? {
        // indexOf returns -1 for any string that is not one of the 24 characters, including
        // multi-character input; for example, 卯 is at index 6, which gives 90.0.
        val i = MT24.indexOf(char)
        if (i < 0) return null
        return i * 15.0
    }

    /**
     * formatIndoorDirection — 屋内表单的方位字串。
     *
     * 有手动度数时:该度数所在扇区的名称;找不到名称则显示 "手动 X.X°"。
     * 否则:分金在 0..4 内时为该分金扇区的名称,没有分金时为坐山本字。未选坐山 → null。
     */
    fun formatIndoorDirection(f: IndoorForm): String? {
        f.manualDeg?.let { deg ->
            sectorAtDegree(deg)?.label()?.let { return it }
            return "手动 ${"%.1f".format(deg)}°"
        }
        val idx = f.houseSitIdx ?: return null
        val fi = f.houseFenjin
        return if (fi != null && fi in 0..4) sectorsOnMountain(MountainTable.mountainAt(idx))[fi].label()
        else MountainTable.mountainAt(idx)
    }

    /**
     * toRoomType — 房间中文名 → RoomType。
     */
    fun toRoomType(room: String): RoomType = when (room) {
        "卧室", "神位" -> RoomType.FOUR
        "厨房"          -> RoomType.CHUFANG
        "办公室"        -> RoomType.FOUR
        "书房"          -> RoomType.FOUR
        "财位"          -> RoomType.CAIWEI
        else            -> RoomType.COMMON
    }
}
