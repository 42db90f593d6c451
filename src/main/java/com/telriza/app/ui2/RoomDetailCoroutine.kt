/*
 * Builds one room's IndoorSanliaoSection from its title, the sectors its degree falls in, a ganzhi
 * match from the room's ZhushiStore entry, a kitchen's stove facing and the incense records inside
 * the room, each paired with its matching hall entries. All of these go to sanliaoRepo.analyze,
 * and the section gets a null analysis when there is nothing to analyze.
 */
package com.telriza.app.ui2

import com.telriza.app.liqi.HallEntry
import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.liqi.XiangEntry
import com.telriza.app.luopanapi.LuopanRecord
import compass.FormatHelper
import compass.UnitSystem

/** 单个房间：度数、干支、灶向及房内进香条目，交给 sanliaoRepo 计算。 */
suspend fun roomDetail(
    room: LuopanRecord,
    inXiangRecs: List<LuopanRecord>,
    sanliaoRepo: SanliaoRepository,
    houseSitChar: String,
    ganzhiRe: Regex,
    xiangRoomOf: (LuopanRecord) -> String,
    recs: List<LuopanRecord>
): IndoorSanliaoSection {
    // Incense records belong to this room only when xiangRoomOf returns exactly this string.
    val title = S4.p_2.m0(room.name, "@", room.name)
    // With no degree, the sector list and degStr are both empty.
    val degrees = room.degree?.let { FormatHelper.sectorsAt(UnitSystem.DI, it.toDouble()) } ?: emptyList()
    val degStr = degrees.joinToString("、")
    val roomInfo = ZhushiStore.getByRoom()[room.id]
    // This is empty when the room has no ZhushiStore entry or the regex finds no match.
    val gz = if (roomInfo != null) ganzhiRe.find(roomInfo.ganzhiText)?.value ?: "" else ""
    val xiangRec = if (title.contains("厨")) inXiangRecs.firstOrNull { xiangRoomOf(it) == title && it.name.contains("灶") } else null
    // The facing is opposite the stove record's degree: 30 gives the sector at 210, and 270 gives
    // (450 % 360) = 90.
    val stoveFacing = xiangRec?.degree?.let { getSectorName((it.toDouble() + 180.0) % 360) } ?: ""
    // 此房内的进香记录，各自带上对应进厅的坐向
    val xiangsInRoom = inXiangRecs.filter { xiangRoomOf(it) == title }
    // Incense records without a degree are dropped.
    val xiangEntries = xiangsInRoom.mapNotNull { xr ->
        val facing = xr.degree?.toDouble() ?: return@mapNotNull null
        val xiangSitDir = getSectorName(facing)
        val xiangFacingDir = getSectorName((facing + 180.0) % 360)
        val direct = recs.filter { isInnerEntry(it.name) && formatFacing(it.name) == xr.name }
        val hallEntries = direct.mapNotNull { hall ->
            val hn = hall.degree?.toDouble() ?: return@mapNotNull null
            HallEntry(S4.p_2.m0(hall.name, "@", hall.name), getSectorName(hn))
        }
        XiangEntry(xiangSitDir, xiangFacingDir, hallEntries)
    }
    // With no sectors and no incense entries, analyze is skipped and sz stays null.
    val sz = if (degrees.isEmpty() && xiangEntries.isEmpty()) null else
        sanliaoRepo.analyze(
            houseSitChar = houseSitChar, inDegrees = degrees,
            xiangEntries = xiangEntries, isShen = title.contains("神位"),
            inGzHorse = gz, kitchenStoveFacing = stoveFacing,
            stoveSit = if (title.contains("厨") && roomInfo != null) roomInfo.stoveSit else 0,
            kitchenNote = if (title.contains("厨") && roomInfo != null) roomInfo.kitchenNote ?: "" else ""
        )
    return IndoorSanliaoSection(title, degStr, sz)
}
