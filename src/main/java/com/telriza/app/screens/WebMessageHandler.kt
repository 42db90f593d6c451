/*
 * Dispatches JSON messages from the web page by their type field, writing results into the Compose
 * states it was built with or calling the navigation, orientation and PDF helpers. Unknown or
 * missing types match no branch and are ignored, since optString returns an empty string for them.
 */
package com.telriza.app.screens

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** 处理网页端发来的 JS→原生消息。 */
internal class WebMessageHandler(
    private val navigator: NavActions,
    private val readyState: MutableState<Boolean>,
    private val landscape: MutableState<Boolean>,
    private val activity: Activity,
    private val orientationLock: MutableState<String>,
    private val importRequested: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val pdf: MutableState<Uri?>,
    private val pdfPageCount: MutableState<Int>,
    private val context: Context,
    private val savedImage: MutableState<ByteArray?>,
    private val savedState: MutableState<String>,
    private val saved: MutableState<Boolean>,
) : (JSONObject) -> Unit {

    override fun invoke(msg: JSONObject) {
        when (msg.optString("type")) {
            "ready" -> readyState.value = true
            "back" -> if (landscape.value) setOrientation(activity, landscape, orientationLock, "portrait") else navigator.pop()
            "setOrientation" -> setOrientation(activity, landscape, orientationLock, msg.optString("mode", "portrait"))
            "import" -> importRequested.value = true
            "gotoPage" -> {
                val newPage = pageIndex.value + msg.optInt("delta", 0)
                val uri = pdf.value
                // The move is relative: on page 2 with delta -1 the target is 1, and it is shown
                // only if a PDF is open and 1 is below the page count.
                if (uri != null && newPage >= 0 && newPage < pdfPageCount.value) {
                    scope.launch { showPdfPage(context, uri, newPage, pageIndex, pdfPageCount, orientationLock) }
                }
            }
            "save" -> {
                val d = msg.optString("dataURL")
                val i = d.indexOf(',')
                // Only the part after the first comma of the data URL is decoded; a missing comma
                // or invalid Base64 gives null.
                savedImage.value = if (i >= 0) runCatching { Base64.decode(d.substring(i + 1), Base64.DEFAULT) }.getOrNull() else null
                // optString turns a JSON null into the text null, which is stored as empty.
                savedState.value = msg.optString("state").let { if (it == "null") "" else it }
                // This flag is set last, so anything observing saved finds the image and state
                // already filled.
                saved.value = true
            }
        }
    }
}
