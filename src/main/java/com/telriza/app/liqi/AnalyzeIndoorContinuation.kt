/*
 * Builds an indoor result from an IndoorForm by combining a synchronous birth-year calculation
 * with two repository queries that run concurrently inside one coroutineScope. The sitting degree
 * from MountainDirections.indoorDegree feeds both queries, and hasHouseSit decides whether they
 * get real directions. The room kind decides which inputs are filled: FOUR builds a room with its
 * waters and a ganzhi, CAIWEI drops the room mountains, and CHUFANG changes the bazhai flag and
 * the stove and damo fields. Both deferred results are awaited only at the end, so the bazhai work
 * overlaps with the lookups.
 */
package com.telriza.app.liqi

import com.telriza.app.screens.EightMansionCalc
import com.telriza.app.screens.getHourGlyph
import com.telriza.app.xuankong.XuankongResult2
import java.time.Year
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.data.AppPrefs

/**
 * Indoor analysis: 八宅, 三僚 and 流年玄空飞星 for one room.
 */
suspend fun analyzeIndoor(form: IndoorForm, engine: LiqiQueryEngine): IndoorResult = coroutineScope {
    // Every later use of houseSit is gated by hasHouseSit, so the 0.0 fallback never reaches
    // getHourGlyph or either repository.
    val houseSitDeg = MountainDirections.indoorDegree(form)
    val hasHouseSit = houseSitDeg != null
    val houseSit: Double = houseSitDeg ?: 0.0
    val houseSitChar = if (hasHouseSit) getHourGlyph(houseSit) else ""
    val kind = form.roomInfo

    // ─── Bazhai (sync) ────────────────────────────────────
    val bazhaiCalc = form.birthYear?.let { EightMansionCalc.buildResult(it, kind != RoomType.CHUFANG) }

    // ─── Sanliao room input ───────────────────────────────
    val sanliaoRoom: List<SanliaoRoom> = when (kind) {
        RoomType.FOUR -> {
            val useSit = form.useSitChar
            val sitChar = useSit?.let { MountainDirections.charToDegree(it) }
            if (useSit != null && sitChar != null) {
                // The facing is the opposite of the sitting mountain. For example, a sitting of
                // 350° gives (350 + 180) % 360 = 170°.
                val chaoxiang = getHourGlyph((sitChar + 180.0) % 360.0)
                val waters = mutableListOf<SanliaoWater>()
                // A null, blank or "未知" door adds no water. A door string naming several mountains
                // adds one water per mountain.
                form.menChar?.let { m ->
                    if (!m.isBlank() && m != "未知") {
                        MountainDirections.splitMountains(m).forEach { s ->
                            waters.add(SanliaoWater(name = "门", dir = s))
                        }
                    }
                }
                form.chuangChar?.let { c ->
                    if (!c.isBlank() && c != "未知") {
                        MountainDirections.splitMountains(c).forEach { s ->
                            waters.add(SanliaoWater(name = "窗", dir = s))
                        }
                    }
                }
                // form.dongxiang entries go after the door and window waters, keeping their order.
                waters.addAll(form.dongxiang)
                listOf(SanliaoRoom(name = useSit, chaoxiang = chaoxiang, waters = waters.toList()))
            } else {
                // A FOUR room whose useSitChar is missing or cannot be parsed sends no rooms to
                // the lookup.
                emptyList()
            }
        }
        else -> emptyList()
    }

    // ─── sanliaoDamo ───
    val nmGz: String = when {
        // The ganzhi is computed only for FOUR, and a null from ganZhi becomes "".
        kind == RoomType.FOUR ->
            form.birthYear?.let { EightMansionCalc.ganZhi(it) ?: "" } ?: ""
        else -> ""
    }
    // CAIWEI rooms get no room mountains. Any other kind splits roomFangChar, or gets an empty
    // list when it is null.
    val roomFangChars: List<String> = when {
        kind != RoomType.CAIWEI ->
            form.roomFangChar?.let { MountainDirections.splitMountains(it) } ?: emptyList()
        else -> emptyList()
    }

    // Run the 三僚 lookup and the 流年玄空飞星 concurrently.
    val slD = async { fetchHouseSitInfo(engine, houseSitChar, hasHouseSit, houseSit, roomFangChars, nmGz, sanliaoRoom, form, kind) }

    // ─── 流年玄空飞星 ───
    val year = Year.now().value
    // The school preference is read once per call and passed into the async block.
    val school = AppPrefs.getXuankongSchool()
    val xkD = async { fetchYearSchoolInfo(hasHouseSit, engine, houseSit, year, school) }

    val bazhai = if (bazhaiCalc != null) {
        val directions = EightMansionCalc.guaDirections(bazhaiCalc.gua).map { d ->
            BazhaiDirection(d.gua, d.direction, d.star, d.good)
        }

        // Room directions: each room mountain is mapped to its gua, then to that gua's star
        val roomDirs = roomFangChars.mapNotNull { fangChar ->
            BazhaiResult.CHAR_TO_GUA[fangChar]?.let { gua ->
                directions.firstOrNull { it.gua == gua }?.let { d ->
                    RoomDirection(fangChar, gua, d.star, d.good)
                }
            }
        }

        // roomDirStar and roomDirGood come from the first mapped room mountain, and are null when
        // none mapped.
        BazhaiResult(
            year = bazhaiCalc.year,
            gua = bazhaiCalc.gua,
            group = bazhaiCalc.group,
            directions = directions,
            roomDirStar = roomDirs.firstOrNull()?.star,
            roomDirGood = roomDirs.firstOrNull()?.good,
            roomDirs = roomDirs,
        )
    } else {
        null
    }

    // Both lookups are already running, so awaiting them in sequence does not serialize them.
    IndoorResult(
        bazhai = bazhai,
        sanliao = slD.await(),
        xuankong = xkD.await(),
    )
}

// ─── Private fetchers ─────────────────────────────────────────────────

private suspend fun fetchHouseSitInfo(
    engine: LiqiQueryEngine,
    houseSitChar: String,
    hasHouseSit: Boolean,
    houseSit: Double,
    roomFangChars: List<String>,
    nmGz: String,
    sanliaoRoom: List<SanliaoRoom>,
    form: IndoorForm,
    kind: RoomType?,
): SanliaoOutcome {
    val chaoxiang = if (hasHouseSit) getHourGlyph((houseSit + 180.0) % 360) else ""
    val isShenwei = form.room == "神位"
    // Kitchen: the stove mouth, else the direction opposite the sitting mountain
    val chufangZaokou: String = when {
        // An explicit zaokouChar wins. Otherwise the stove mouth is opposite useSitChar, and it is
        // "" when neither is usable.
        kind == RoomType.CHUFANG -> form.zaokouChar
            ?: form.useSitChar?.let { MountainDirections.charToDegree(it) }?.let {
                getHourGlyph((it + 180.0) % 360.0)
            } ?: ""
        else -> ""
    }
    // Outside CHUFANG the damo year is 0 and the gender is "". Inside it, a missing birthYear also
    // gives 0.
    val sanliaoDamoYear = if (kind == RoomType.CHUFANG) (form.birthYear ?: 0) else 0
    val sanliaoDamoGender = if (kind == RoomType.CHUFANG) "女" else ""
    return engine.sanliaoRepo.searchRecords(
        houseSit = houseSitChar,
        chaoxiang = chaoxiang,
        roomFangChars = roomFangChars,
        nmGz = nmGz,
        rooms = sanliaoRoom,
        isShenwei = isShenwei,
        zaokou = chufangZaokou,
        damoYear = sanliaoDamoYear,
        damoGender = sanliaoDamoGender,
    )
}

private suspend fun fetchYearSchoolInfo(
    hasHouseSit: Boolean,
    engine: LiqiQueryEngine,
    houseSit: Double,
    year: Int,
    school: String,
): XuankongResult2 = if (!hasHouseSit) XuankongResult2.Empty else {
    // The facing passed here is the opposite of the sitting, so 90° becomes 270°.
    engine.xuankongRepo.analyze(houseSit, year, (houseSit + 180.0) % 360, school, null)
}
