/*
 * Dispatches JSON messages from an embedded page by their "type" field to navigation, orientation
 * and PDF paging actions. Most results are written into the shared MutableStates this handler is
 * given. Unknown or missing types change nothing.
 */
package com.telriza.app.ui2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class BridgeMessageHandler(
    private val nav: AppNavigator,
    private val ready: MutableState<Any?>,
    private val landscape: MutableState<Any?>,
    private val activity: Activity,
    private val gridVisible: MutableState<Any?>,
    private val importPdf: MutableState<Any?>,
    private val page: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val stationUri: MutableState<Any?>,
    private val pageCount: MutableState<Any?>,
    private val ctx: Context,
    private val note: MutableState<Any?>,
    private val state: MutableState<Any?>,
    private val scanWatch: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val msg = arg as JSONObject
        when (msg.optString("type")) {
            "ready" -> ready.value = true
            "setOrientation" -> {
                val mode = msg.optString("mode", "portrait")
                applyOrientation(activity, landscape, gridVisible, mode)
            }
            "import" -> importPdf.value = true
            // 翻页：目标页在页数范围内才加载
            "gotoPage" -> {
                val cur = (page.value as Number).toInt()
                // The delta is relative. For example, page 3 with delta -1 gives target 2. The
                // page loads only if a station URI exists and 0 ≤ target < pageCount, and the load
                // task itself receives the page state.
                val target = msg.optInt("delta", 0) + cur
                val u = stationUri.value as Uri?
                if (u != null && target >= 0 && target < (pageCount.value as Number).toInt()) {
                    scope.launch(block = ShowLijiPageTask(target, ctx, u, page, pageCount, gridVisible))
                }
            }
            "back" -> {
                // 横屏时返回先切回竖屏，否则退页
                if (landscape.value as Boolean) {
                    applyOrientation(activity, landscape, gridVisible, "portrait")
                } else {
                    nav.backStack().pop()
                }
            }
            // 保存：解码 dataURL 中逗号后的 Base64 数据，连同 state 一起回填
            "save" -> {
                val raw = msg.optString("dataURL")
                // For a value like "data:image/png;base64,AAAA", the part after the first comma is
                // decoded. If there is no comma, or the Base64 cannot be decoded, the note is set
                // to null.
                val comma = raw.indexOf(',')
                note.value =
                    if (comma >= 0) runCatching { Base64.decode(raw.substring(comma + 1), Base64.DEFAULT) }.getOrNull() else null
                state.value =
                    msg
                        .optString("state")
                        .let { if (it == "null") "" else it }
                // This flag is raised only after both note and state have been assigned.
                scanWatch.value = true
            }
        }
        return Unit
    }
}
