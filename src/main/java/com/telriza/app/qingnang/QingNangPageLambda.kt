/*
 * A one-argument callback keyed by kind: 0 tests a Book's id against payload, and 1 renders
 * payload as HTML in a WebView. Any other kind stores a DjBook in ReaderState with volume and
 * piece reset to 0, then pushes the detail page.
 */
package com.telriza.app.qingnang

import android.webkit.WebView
import com.telriza.app.dianji.DjBook
import com.telriza.app.dianji.ReaderState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

/** 按 kind 比对书目 id、加载 HTML 或打开典籍详情页。 */
class QingNangPageLambda(
    val kind: Int,
    val payload: Any?
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> (p0 as Book).id == payload as String
            // The fixed base URL gives the HTML an origin against which relative links resolve.
            1 -> { val wv = p0 as WebView;wv.loadDataWithBaseURL("https://www.reader.example", (payload as String), "text/html", "utf-8", null);Unit }
            else -> { val b = p0 as DjBook;ReaderState.bookId = b.id;ReaderState.bookBrief = b;ReaderState.volumeId = 0;ReaderState.pieceId = 0;(payload as NavActions).push(PageId.DIANJI_DETAIL);Unit }
        }
    }
}
