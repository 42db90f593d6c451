/*
 * Holds the current book, volume, piece and search state in one mutable singleton that is not
 * synchronized and lives only in memory.
 */
package com.telriza.app.dianji

object ReaderState {
    /** 当前打开书的 id。 */
    var bookId: Int = 0
    /** 当前卷 id；切卷时更新。 */
    var volumeId: Int = 0
    /** 书的简短信息。 */
    var bookBrief: DjBook? = null
    /** 当前书的卷列表。 */
    var volumes: List<DjVolume> = emptyList()
    /** 当前篇 id。 */
    var pieceId: Int = 0

    /**
     * 待定位段落：segId 为空表示无待定位；
     * keyword 为定位用的搜索词。
     */
    var landSegId: String = ""
    /**
     * Set together with landSegId; takeLandQuery returns both and resets them to empty.
     */
    var landKeyword: String = ""

    /** 取走待定位请求并清空，保证只消费一次。 */
    fun takeLandQuery(): Pair<String, String> =
        (landSegId to landKeyword).also { landSegId = ""; landKeyword = "" }


    /** 当前搜索范围，默认 ALL。 */
    var searchScope: SearchScope = SearchScope.ALL

    /** 上次搜索关键字。 */
    var searchKeyword: String = ""

}
