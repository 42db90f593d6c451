/*
 * Renders one PDF page off the main thread, encodes it as base64 and sends it to the WebView. The
 * page index state is updated only after rendering succeeds.
 */
package com.telriza.app.screens

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showPage(
    index: Int,
    ctx: Context,
    uri: Uri,
    pageIndex: MutableState<Int?>,
    pageCount: MutableState<Int>,
    web: MutableState<WebView?>,
) {
    // The decoding, encoding and recycling stay on the IO dispatcher, and only the string plus two
    // values return to the caller's context.
    val data = withContext(Dispatchers.IO) {
        val result = renderPdfPage(ctx, uri, index) ?: return@withContext null
        val b64 = bitmapToBase64(result.first)
        result.first.recycle() // free bitmap immediately after encoding
        Triple(b64, result.second, result.third)
    } ?: return
    pageIndex.value = index
    // shouldClear=false asks for the new page to be drawn without clearing.
    sendDrawingToWeb(web, data.first, data.second, data.third, index, pageCount.value, shouldClear = false)
}
