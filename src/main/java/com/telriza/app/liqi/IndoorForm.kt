/*
 * Carries the inputs of one indoor analysis; only room and subject must be given, and the rest may
 * be null or left at their defaults.
 */
package com.telriza.app.liqi

data class IndoorForm(
    val room: String,
    val subject: String,
    val birthYear: Int?,
    val houseSitIdx: Int?,
    val houseFenjin: Int?,
    val roomFangChar: String?,
    val useSitChar: String?,
    val dongxiang: List<SanliaoWater> = emptyList(),
    val manualDeg: Double? = null,
    val menChar: String? = null,
    val chuangChar: String? = null,
    val zaokouChar: String? = null,
    val useSitFenjin: Int? = null,
    val useSitManualDeg: Double? = null
) {
    /**
     * Recomputed from room on every read, so it is not part of equals, copy or toString.
     */
    val roomInfo: RoomType? get() = MountainDirections.toRoomType(room)
}
