/*
 * Binds one url to a callback: kind 0 checks whether a Book's id equals it, and every other kind
 * makes the given WebView load it.
 */
package com.telriza.app.qingnang

import android.webkit.WebView

/** 按 kind 比对书目 id 或让 WebView 加载地址。 */
class QingNangUrlLoader(
    val url: String,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> (p0 as Book).id == url
            1 -> { val web = p0 as WebView;web.loadUrl(url);Unit }
            else -> { val wv = p0 as WebView;wv.loadUrl(url);Unit }
        }
    }
}
