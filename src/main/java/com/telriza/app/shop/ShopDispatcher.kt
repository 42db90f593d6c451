/*
 * Handles one-argument shop callbacks chosen by kind, and target must be the type its branch casts
 * to. Branches turn a state's number into a horizontal offset, store a picked category in
 * ShopSessionState before pushing the category page, filter typed text before handing it on, or
 * append a captured fix as a survey point.
 */
package com.telriza.app.shop

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.telriza.app.screens.CapturedFix
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import kotlin.math.roundToInt
import app.survey.SurveyPoint

/** Single-argument callbacks of the shop screens, selected by [kind]. */
internal class ShopDispatcher(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> run {
            arg as Density
            // The density argument is unused; e.g. a state value of 12.6 gives IntOffset(13, 0).
            IntOffset((target as State<Number>).value.toFloat().roundToInt(), 0)
        }

        1 -> run {
            val category = arg as ShopCategory
            ShopSessionState.catId = category.id
            ShopSessionState.catName = category.name
            (target as NavActions).push(PageId.SHOP_CATEGORY)
        }

        2 -> run {
            // Keeps only digits and dots, so "1a2.3b" becomes "12.3".
            val raw = (arg as String).filter { it.isDigit() || it == '.' }
            val clipped = Q4.q_2.v0(6, raw)
            (target as (String) -> Unit).invoke(clipped)
        }

        else -> run {
            val fix = arg as CapturedFix
            val pts = target as SnapshotStateList<SurveyPoint>
            // The name uses the size before adding, so the first point is PT0.
            pts += SurveyPoint(
                lat = fix.lat,
                lng = fix.lon,
                alt = fix.alt ?: 0.0,
                accuracy = fix.quality.code,
                capturedAt = System.currentTimeMillis(),
                name = "PT" + pts.size,
                note = "测量",
            )
        }
    }
}
