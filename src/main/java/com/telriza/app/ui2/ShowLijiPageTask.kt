/*
 * Loads one page of the document at uri, encodes its bitmap and renders it into the WebView held
 * in webDelegate. run suspends: loading and encoding happen on the IO dispatcher, while the state
 * updates and renderPage run back on the caller's context.
 */
package com.telriza.app.ui2

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowLijiPageTask(
    private val idx: Int,
    private val ctx: Context,
    private val uri: Uri,
    private val pageIndexDelegate: MutableState<Int>,
    private val pageCountDelegate: MutableState<Int>,
    private val webDelegate: MutableState<WebView?>,
) {
    suspend fun run() {
        // Render and encode the page off the main thread; the bitmap is freed once encoded.
        val r = withContext(Dispatchers.IO) {
            // When load returns null, the block yields null and run returns without touching the
            // page index or the view.
            val page = load(ctx, uri, idx) ?: return@withContext null
            val bitmap = page.first
            val encoded = encodeBitmap(bitmap)
            // The bitmap is recycled right after encoding, so only the encoded result may be used
            // past this point.
            bitmap.recycle()
            Triple(encoded, page.second, page.third)
        } ?: return
        // The index changes only after a successful load. The page is rendered with the current
        // page count and a false flag.
        pageIndexDelegate.value = idx
        renderPage(webDelegate, r.first, r.second, r.third, idx, pageCountDelegate.value, false)
    }
}
