/*
 * Acts as a single-method callback whose behaviour is picked by kind: kind 0 fills a lazy list
 * with one book's detail page, and any other kind builds and returns a WebView that loads a
 * bundled HTML page. The three untyped fields carry that branch's inputs and are cast on every
 * invoke. A caller must therefore pair each kind with matching objects, or a ClassCastException
 * follows.
 */
package com.telriza.app.book

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.WebChromeClientImpl
import com.telriza.app.ui2.WebViewClientImpl

class BookPageBuilder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?) = when(kind){
        0 -> {
            val scope = p1 as LazyListScope
            val detail = first as BookDetailData
            val pagerState = second as Pair<*, *>
            val actions = third as NavigationActions
            
            // The header and the read button are always emitted first, so they lead the list
            // whatever optional sections follow.
            scope.item {
                BookHeaderItem(detail)
            }
            scope.item {
                ReadButtonItem(detail, actions, pagerState)
            }
            // A blank synopsis or preface adds no item at all, rather than an empty section.
            if (!detail.book.synopsis.isBlank()) {
                scope.item {
                    SynopsisItem(detail)
                }
            }
            if (!detail.book.preface.isBlank()) {
                scope.item {
                    PrefaceItem(detail)
                }
            }
            scope.item(content = BookListComposables.tocHeader)
            val detailCount = detail.chapters.size
            // One item per chapter. The count is taken when this builder runs, so a changed
            // chapter list only shows after the builder runs again.
            scope.items(detailCount) { item ->
                ChapterListItem(detail, actions, pagerState, detail.chapters[item])
            }
            scope.item(content = BookListComposables.spacer30)
        }
        else -> {
            val context = p1 as Context
            val bridge = first as JsBridge
            val errorState = second as MutableState<String>
            val readyState = third as MutableState<Boolean>
            
            val bookWebView = WebView(context)
            bookWebView.settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
            }
            // JavaScript, the bridge and both clients are set before loadUrl so the first page
            // load already sees them. An interface added after loading only reaches the page after
            // a reload.
            bookWebView.addJavascriptInterface(bridge, "Android")
            bookWebView.webViewClient = WebViewClientImpl(errorState, readyState)
            bookWebView.webChromeClient = WebChromeClientImpl()
            bookWebView.loadUrl("file:///android_asset/liji/index.html")
            bookWebView
        }
    }
}
