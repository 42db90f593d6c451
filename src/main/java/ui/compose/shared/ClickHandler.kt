/*
 * Adapts one Function1 to several callback behaviours, chosen by the integer kind fixed at
 * construction, with target carrying whatever that behaviour needs. Each branch casts p1 and
 * target to the types it expects, so a mismatched kind and target fails with a ClassCastException
 * only when invoke runs. Most branches return Unit, but kind 2 returns a Boolean.
 */
package ui.compose.shared

import M0.N_2
import c1.d0_2
import com.telriza.app.dianji.DianjiSpeech
import com.telriza.app.qingnang.Book
import com.telriza.app.qingnang.QingNangStore
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.IndexedItemMapper
import com.telriza.app.ui2.NavItemRowContent
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.NullResultLambda
import android.content.Context
import android.net.Uri
import android.widget.Toast
import e0.B_2
import t0.p1_2

/** Callback whose invoke dispatches by [kind]. */
class ClickHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            d0_2.a_2.d(p1 as d0_2.a_2, target as d0_2, 0, 0)
            Unit
        }
        1 -> {
            (target as DianjiSpeech).setEnabled(p1 as Boolean)
            Unit
        }
        // Acts as a predicate that is true when the book's id equals the string held in target.
        2 -> (p1 as Book).id == target as String
        3 -> {
            val scope = p1 as B_2
            // Every page except the index entry gets a row.
            val pages = AppPage.entries.filter { it != AppPage.ALL_INDEX }
            // The item count passed here must match the size of the pages list given to both the
            // mapper and the row content.
            scope.b(
                pages.size,
                null,
                IndexedItemMapper(NullResultLambda, pages),
                B0.a_2(-632812321, true, NavItemRowContent(pages, target as NavigationActions))
            )
            Unit
        }
        4 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        5 -> {
            val ctx = target as Context
            val uri = p1 as Uri?
            if (uri != null) {
                // The export runs inside runCatching, so a thrown exception becomes a failure
                // toast with its message instead of propagating. A null uri does nothing.
                val res = runCatching { QingNangStore.exportTo(ctx, uri) }
                if (res.isSuccess) Toast.makeText(ctx, "已导出到所选文件夹", Toast.LENGTH_SHORT).show()
                res.exceptionOrNull()?.let { Toast.makeText(ctx, "导出失败:${it.message}", Toast.LENGTH_SHORT).show() }
            }
            Unit
        }
        6 -> {
            (target as Function1<Boolean, Any?>).invoke((p1 as Int) == 1)
            Unit
        }
        else -> {
            val layer = p1 as N_2
            val progress = target as p1_2<*>
            // Both calls receive the same float read from the progress state. Its value must be a
            // Number, or the cast fails.
            layer.i((progress.value as Number).toFloat())
            layer.k((progress.value as Number).toFloat())
            Unit
        }
    }
}
