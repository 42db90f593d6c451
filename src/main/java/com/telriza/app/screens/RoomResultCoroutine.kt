/*
 * Builds the indoor section for one room from four inputs: its di-plate degrees, a ganzhi from its
 * note, a kitchen exit glyph and one entry per in-xiang record of the room. It then runs a single
 * sanliao search. The result carries the room name, the degrees joined with "、" and the outcome,
 * which stays null when the room has neither degrees nor entries.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.SanliaoOutcome
import com.telriza.app.liqi.SanliaoRepository
import com.telriza.app.liqi.SanliaoRoom
import com.telriza.app.liqi.SanliaoWater
import com.telriza.app.luopanapi.RecordDto
import app.tables.DirectionUtils
import app.tables.PlateKind

suspend fun roomResultCoroutine(
    room: RecordDto,
    inXiangRecs: List<RecordDto>,
    sanliaoRepo: SanliaoRepository,
    houseSitChar: String,
    ganzhiRe: Regex,
    xiangRoomOf: (RecordDto) -> String?,
    recs: List<RecordDto>,
): IndoorSanliaoSection {
    // Type up to the first "@", or the whole type when it has none; this is compared with
    // xiangRoomOf results below.
    val roomName = room.type.substringBefore("@")
    val peak = room.luopanDeg
    // Empty when the room has no degree, which also makes sittingDesc empty.
    val siting =
        peak?.let {
            DirectionUtils.plateDegrees(PlateKind.DI, it)
        } ?: emptyList()
    val sittingDesc = siting.joinToString("、")
    // Ganzhi found in the summary of this room's note.
    val note = NoteStore.getByRoom()[room.id]
    // First match only; the value is empty when there is no note or no match.
    val shenWeiGz =
        note?.let { n ->
            ganzhiRe.find(n.summary)?.value
        } ?: ""
    // Kitchens: glyph of the direction opposite this room's 灶 record.
    val isKitchen = roomName.contains("厨")
    val exitMaoChar: String =
        if (isKitchen) {
            // Only the first matching record is used, and its degree is turned half way round,
            // e.g. 350 becomes (350 + 180) % 360 = 170. Without such a record the glyph is empty.
            val zaoPeak = inXiangRecs.firstOrNull { xiangRoomOf(it) == roomName && it.type.contains("灶") }
            zaoPeak?.luopanDeg?.let { getHourGlyph((it + 180.0) % 360.0) } ?: ""
        } else {
            ""
        }
    // Records of this room without a degree are dropped. Each kept one gives its glyph, the glyph
    // of the opposite degree (10 gives 190) and its matching inner-plate waters.
    val neiWaters =
        inXiangRecs
            .filter { xiangRoomOf(it) == roomName }
            .mapNotNull { sr ->
                val sd = sr.luopanDeg
                sd?.let {
                    val r = getHourGlyph(it)
                    val p = getHourGlyph((it + 180.0) % 360.0)
                    // Inner-plate records whose type, without its suffix, is this record's type.
                    val inner =
                        recs
                            .filter { isInnerRoom(it.type) && stripAtSuffix(it.type) == sr.type }
                            .mapNotNull { ir ->
                                ir.luopanDeg?.let { d ->
                                    SanliaoWater(ir.type.substringBefore("@"), getHourGlyph(d))
                                }
                            }
                    SanliaoRoom(r, p, inner)
                }
            }
    var roomSanliao: SanliaoOutcome? = null
    if (siting.isNotEmpty() || neiWaters.isNotEmpty()) {
        val isShenWei = roomName.contains("神位")
        // Kitchens pass the note's year and gender.
        val roomShenWeiYear: Int = if (isKitchen && note != null) note.year else 0
        val roomGender: String = if (isKitchen && note != null) note.gender ?: "" else ""
        roomSanliao =
            sanliaoRepo.searchRecords(
                zuoshanChar = houseSitChar,
                roomDiPanDegrees = siting,
                shenWeiGz = shenWeiGz,
                rooms = neiWaters,
                roomIsGenZhu = isShenWei,
                hubuziTieKouGlyph = exitMaoChar,
                roomShenWeiYear = roomShenWeiYear,
                roomProfession = roomGender,
            )
    }
    return IndoorSanliaoSection(roomName, sittingDesc, roomSanliao)
}
