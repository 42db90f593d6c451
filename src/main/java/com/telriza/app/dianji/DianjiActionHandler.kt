/*
 * A function object whose kind is fixed at construction handles each call in one of three ways.
 * Kind 0 opens a saved reading progress in the reader page. Kind 1 passes a string to the target
 * callback. Any other kind sets a graphics layer's alpha from the target state's numeric value.
 */
package com.telriza.app.dianji

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

/** 典籍相关的 action/事件处理器,按 kind 分派. */
class DianjiActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> { val p = input as DjProgress
            // 按进度写入要打开的书/卷/篇,清空旧的卷列表后进入阅读页
            ReaderState.bookId = p.bookId
            // The progress record supplies only an id and a title, so the brief is built from just
            // those two fields.
            ReaderState.bookBrief = DjBook(id = p.bookId, title = p.bookTitle)
            ReaderState.volumeId = p.volumeId
            ReaderState.pieceId = p.pieceId
            ReaderState.volumes = emptyList(); target as NavActions; target.push(PageId.DIANJI_READ)
        }
        1 -> { val s = input as String; (target as (String) -> Unit)(s) }
        else -> { val k = input as GraphicsLayerScope; k.alpha = ((target as State<*>).value as Number).toFloat() }
    }
}
