/*
 * Keeps reader navigation in one process-wide object: the current book, volume and piece, the
 * cached book data, a one-shot landing target and the last search.
 */
package com.telriza.app.dianji

object LuopanApi {
    var bookId: Int = 0
    var volumeId: Int = 0
    var pieceId: Int = 0

    var bookBrief: DjBook? = null
    var volumes: List<DjVolume> = emptyList()

    var landSegId: String = ""
    var landKeyword: String = ""

    var searchScope: SearchScope = SearchScope.ALL
    var searchKeyword: String = ""

    /**
     * Consumes the landing target, so ("s12", "foo") is returned once and later calls get ("",
     * "").
     */
    fun takeLandPosition(): Pair<String, String> {
        val pair = landSegId to landKeyword
        landSegId = ""
        landKeyword = ""
        return pair
    }
}
