/*
 * A function object that switches on kind and uses two captured values. Kind 0 turns a speech
 * helper and a context into a SpeechStopCallback for a disposable effect and returns it. Kind 1
 * opens a help article's images at the tapped index. Kind 2 stores an intent string and clears a
 * second state. Any other kind applies a shared scale and an offset to a graphics layer.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.telriza.app.help.HelpArticleDto
import com.telriza.app.help.HelpViewerState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

/** 典籍 UI 相关 action/渲染 handler,按 kind 分派. */
class DianjiUiHandler(private val first: Any, private val kind: Int, private val second: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            input as DisposableEffectScope
            val helper = first as SpeechHelper
            SpeechStopCallback(helper, second as Context)
        }
        1 -> { val idx = input as Int; val art = first as HelpArticleDto; val viewer = second as NavActions
            // The viewer list and start index are written before the push, so the new page opens
            // at idx in the list of every media item's orig value. For example, idx 2 out of five
            // images opens the third image.
            HelpViewerState.viewerImages = art.media.map { it.orig }; HelpViewerState.viewerStart = idx; viewer.push(PageId.HELP_IMAGE_VIEWER)
        }
        2 -> { val intent = input as String; (first as MutableState<String?>).value = intent; (second as MutableState<Any?>).value = null }
        else -> {
            input as GraphicsLayerScope
            val znX = first as FloatState
            val znY = second as MutableState<Offset>
            // One float drives both axes, so zoom stays uniform: 1.5 scales width and height
            // alike. The layer is then moved by o.x and o.y pixels.
            input.scaleX = znX.floatValue; input.scaleY = znX.floatValue
            val o = znY.value
            input.translationX = o.x; input.translationY = o.y
        }
    }
}
