/*
 * One function object that runs one of six callbacks, chosen by the kind number fixed at
 * construction. The target and state are captured when the object is created, and arg is passed in
 * on each call. Each branch casts these three values to the types it expects, so a kind paired
 * with the wrong objects throws ClassCastException on invocation. Any kind other than 0 to 4 falls
 * through to wheel drawing.
 */
package com.telriza.app.help

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.book.BookStateEffect
import com.telriza.app.dianji.DianjiUiHandler
import com.telriza.app.luopanapi.MeasureState
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.tianxi.TianxiBoard
import com.telriza.app.screens.BackupScreens
import com.telriza.app.screens.CompassState
import com.telriza.app.screens.DraftFormState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.drawWheel

// Miscellaneous callback dispatchers (state-capturing).
class CallbackDispatcher(val target: Any?, val kind: Int, val state: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val list = arg as LazyListScope
            val article = target as HelpArticleDto
            // The list is built in order: a header, then the body, then a footer, each as a
            // separate lazy item.
            list.item(content = HelpComposables.articleHeader(article))
            val cb = DianjiUiHandler(article, 1, state as NavActions)
            val blocks = article.blocks
            // Without any image block, show the plain content and the media list instead of the blocks.
            if (blocks.isEmpty() || blocks.none { it.type == "img" }) {
                if (!article.content.isBlank()) list.item(content = HelpComposables.itemContent(article))
                list.items(
                    count = article.media.size,
                    key = null,
                    contentType = NullItemKeyLambda(article.media),
                    itemContent = HelpComposables.articleList(article.media, cb),
                )
            } else {
                for (b in article.blocks) {
                    // Text blocks add a section title only when their content is non-null and not
                    // blank, and never look up media.
                    if (b.type == "txt") {
                        val t = b.content
                        if (t != null && !t.isBlank()) list.item(content = HelpComposables.sectionTitle(b))
                        continue
                    }
                    // A block's sort value indexes into article.media, and an out-of-range index
                    // skips the block silently; for example, sort 3 with two media entries adds
                    // nothing.
                    val m = article.media.getOrNull(b.sort) ?: continue
                    list.item(content = HelpComposables.articleViewer(m, cb, b))
                }
            }
            list.item(content = HelpComposables.footer)
            Unit
        }
        1 -> {
            // Applies the state's current boolean to the view and returns a callback built for
            // that same view.
            val flag = (state as MutableState<Boolean>).value
            val v = target as View
            v.keepScreenOn = flag
            BackupScreens.ClearKeepScreenOnCallback(v)
        }
        2 -> {
            val entering = arg as Boolean
            val st = state as MutableState<Boolean>
            // Turning the lock on does not set the state here; it is handed to BookStateEffect and
            // only used if authentication runs, while the check result must equal 0 to offer
            // authentication at all.
            if (entering) {
                val ctx = target as Context
                val canAuth = s.j_2(s.j_2.c_2(ctx)).a() == 0
                if (canAuth) {
                    BackupScreens.authenticate(ctx, "\u9a8c\u8bc1\u4e00\u6b21\u4ee5\u5f00\u542f\u8fdb\u5165\u9501", BookStateEffect(st, 8))
                } else {
                    Toast.makeText(ctx, "\u672c\u673a\u672a\u5f55\u5165\u6307\u7eb9/\u9762\u5bb9,\u8bf7\u5148\u5728\u7cfb\u7edf\u8bbe\u7f6e\u91cc\u5f55\u5165\u540e\u518d\u5f00\u542f", Toast.LENGTH_LONG).show()
                }
            } else {
                // Turning the lock off clears both the state and the stored preference
                // immediately, with no authentication.
                st.value = false
                QingNangPrefs.lockEnabled = false
            }
            Unit
        }
        3 -> {
            // The state is read when the callback fires, so it uses whatever value was stored
            // last, and h runs before the target's c.
            val subAtFire = (state as MutableState<S4.k0_2?>).value
            subAtFire?.h(null)
            (target as a1.d_2).c()
            Unit
        }
        4 -> {
            val gaugeL = arg as ByteArray
            MeasureState.pendingPhoto = gaugeL
            val titleSafe = target as String
            MeasureState.source = if (titleSafe == "\u5750\u5411") "luopan_zuo" else "luopan_az"
            DraftFormState.saveKind = titleSafe
            // For that title the heading is turned around by 180 degrees and wrapped, so an
            // orientation of 350 becomes 530 % 360 = 170; any other title keeps the raw
            // orientation.
            val headingSend = if (titleSafe == "\u5750\u5411") {
                (CompassState.orientation + 180f) % 360f
            } else {
                CompassState.orientation
            }
            // All draft fields, including the photo bytes and GPS position, are written to shared
            // state before the page is pushed.
            DraftFormState.prefillDeg = headingSend
            DraftFormState.saveLat = CompassState.gpsLat
            DraftFormState.saveLon = CompassState.gpsLon
            (state as NavActions).navigator.push(PageId.B5_SAVE)
            Unit
        }
        else -> {
            // The draw scope comes from arg, and the state is passed to drawWheel together with
            // it.
            val drawScopeLoc = arg as P0.e_2
            (target as TianxiBoard).drawWheel(state as o1.E_2, drawScopeLoc)
        }
    }
}
