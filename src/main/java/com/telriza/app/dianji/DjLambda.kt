/*
 * Maps an integer id to one of nine unrelated single-argument operations: text prefixing, copying
 * a LinkDiag with one more CORS relogin, reading an invoice id or a pair's second value, a label
 * lookup, and several DrawScope paintings. Ids above 7 delegate to SplashScreen.drawBackground.
 * Each branch casts the argument without checking, so the caller must pass the type that matches
 * the id or a ClassCastException is thrown. Drawing branches return Unit.
 */
package com.telriza.app.dianji

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.telriza.app.rtk.session.LinkDiag
import com.telriza.app.shop.MallInvoice
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.HomeScreens
import com.telriza.app.ui2.SplashScreen
import v4.LabelSource

class DjLambda(val _id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (_id) {
        0 -> { val x = p1 as String; "  #" + x }
        // copy produces a new LinkDiag; the argument itself keeps its old count.
        1 -> { val x = p1 as LinkDiag; x.copy(corsRelogins = x.corsRelogins + 1) }
        2 -> { val x = p1 as MallInvoice; x.id }
        3 -> { val x = p1 as Pair<*, *>; x.second as CharSequence }
        4 -> { val x = p1 as DrawScope; with(x) {
                    // Placing the line half a stroke above the bottom keeps the whole 1dp stroke
                    // inside the canvas.
                    x.drawLine(
                    color = AppColors.hair,
                    start = Offset(0f, x.size.height - 1.dp.toPx() / 2),
                    end = Offset(x.size.width, x.size.height - 1.dp.toPx() / 2),
                    strokeWidth = 1.dp.toPx()
                    )
                    // The position arguments evaluate to width minus 53dp and 17dp, with size
                    // 125dp.
                    HomeScreens.drawLuopanImprint(
                    x,
                    x.size.width + 72.dp.toPx() - 125.dp.toPx(),
                    (-108).dp.toPx() + 125.dp.toPx(),
                    125.dp.toPx(),
                    AppColors.red,
                    alpha = 0.10f
                    )
                    }; Unit }
        5 -> { val x = p1 as DrawScope; with(x) {
                    val step = 14.dp.toPx()
                    val strokeW = 7.dp.toPx()
                    // Each stripe climbs at 45° across the full height, so stripes must start one
                    // height left of the canvas to cover its lower-left corner.
                    var i = -x.size.height
                    while (i < x.size.width) {
                    x.drawLine(
                    color = Color(0xFFEFE7D6),
                    start = Offset(i, x.size.height),
                    end = Offset(i + x.size.height, 0f),
                    strokeWidth = strokeW
                    )
                    // A 14dp horizontal step between 45° lines gives about 9.9dp perpendicular
                    // spacing, leaving roughly 2.9dp gaps between 7dp strokes.
                    i += step
                    } }; Unit }
        6 -> { val x = p1 as DrawScope; val c = Offset(x.size.width / 2f, x.size.height / 2f)
                    // With half the shorter side as r, the cross fills the centred square.
                    val r = x.size.minDimension / 2f
                    x.drawLine(AppColors.ink3, Offset(c.x - r, c.y - r), Offset(c.x + r, c.y + r), strokeWidth = 2f, cap = StrokeCap.Round)
                    x.drawLine(AppColors.ink3, Offset(c.x - r, c.y + r), Offset(c.x + r, c.y - r), strokeWidth = 2f, cap = StrokeCap.Round)
                    Unit }
        // A null source and a null label both yield an empty string.
        7 -> { val x = p1 as LabelSource?; x?.label ?: "" }
        else -> SplashScreen.drawBackground(p1 as DrawScope)
    }
}
