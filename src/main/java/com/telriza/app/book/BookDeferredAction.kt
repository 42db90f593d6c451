/*
 * Packs two captured values and an integer mode into a no-argument callback, so one class can
 * serve many click handlers. When invoked, it casts first and second to the types that mode
 * expects and runs that branch. Several branches write shared fields in BookSession, AppState or
 * EditOpenState before pushing a page, so the destination screen reads them after the push.
 */
package com.telriza.app.book

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.DjNote
import com.telriza.app.dist.DistSummary
import com.telriza.app.dist.copyText
import com.telriza.app.luopanapi.FeedbackItem
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.qingnang.EditOpenState
import com.telriza.app.shop.MallCouponDto
import com.telriza.app.update.AppVersion
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.AppState
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.saveRecordAndNavigate

class BookDeferredAction(private val first: Any?, private val mode: Int, private val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> {
            // The book id and brief are stored before the push so the detail page can read them
            // when it opens.
            BookSession.bookId = (first as BookCard).id; BookSession.bookBrief = first; (second as NavigationActions).navigator.push(AppPage.BOOK_DETAIL); Unit
        }
        1 -> (first as Function1<Int, Unit>).invoke((second as DjNote).id)
        2 -> copyText(first as Context, "邀请码", (second as DistSummary).code, "邀请码已复制")
        3 -> (first as Function1<MallCouponDto, Unit>).invoke(second as MallCouponDto)
        // runCatching absorbs any failure, for example when no activity can open the URL. NEW_TASK
        // is required because first may be a non-activity context.
        4 -> { runCatching { val appCtx = first as Context; val v = second as AppVersion; appCtx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }; Unit }
        5 -> (first as Function1<String, Unit>).invoke(second as String)
        // The text is trimmed before the callback gets it, so "  abc " arrives as "abc".
        6 -> (first as Function1<String, Unit>).invoke(((second as MutableState<String>).value).trim())
        7 -> {
            val rec = first as LuopanRecord
            val marked = S4.p_2.m0(rec.name, "@", rec.name)
            saveRecordAndNavigate(rec, second as NavigationActions, marked)
        }
        // The item's id and status go into AppState before the push, so the feedback detail page
        // reads them.
        8 -> { val item = first as FeedbackItem; AppState.id = item.id; AppState.status = item.status; (second as NavigationActions).navigator.push(AppPage.FEEDBACK_DETAIL); Unit }
        9 -> { EditOpenState.editId = first as String; (second as NavigationActions).navigator.push(AppPage.QN_EDIT); Unit }
        else -> { (first as MutableState<Boolean>).value = false; runCatching { (second as d.j_2).E(android.Manifest.permission.ACCESS_FINE_LOCATION) }; Unit }
    }
}
