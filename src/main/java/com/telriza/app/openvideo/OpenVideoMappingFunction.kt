/*
 * A single function object whose kind field picks an unrelated one-argument callback, such as
 * field lookups, a LinkState rewrite, an order key, DrawScope drawings, a negated rotation or a
 * Project JSON string. Each branch casts its own argument, so passing the wrong type for a kind
 * throws ClassCastException.
 */
package com.telriza.app.openvideo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.liqi.FengShuiSite
import com.telriza.app.luopanapi.Project
import com.telriza.app.luopanapi.ProjectListResponse
import com.telriza.app.member.MemberOrder
import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.toJsString
import v4.K_2

// Single-argument callbacks, selected by kind
internal class OpenVideoMappingFunction(val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? =
    when (kind) {
      0 -> (p1 as VideoItem).title
      1 -> (p1 as LinkState)
        .copy(diffSource = DiffSource.CORS, cors = null)
      2 -> { p1 as MemberOrder; "m" + p1.orderId }
      3 -> {
        val e: DrawScope = p1 as DrawScope
        // Draws a dashed hairline across the vertical middle, with 2 px dashes and 3 px gaps.
        e.drawLine(AppColors.hair2, Offset(0f, e.size.height / 2f), Offset(e.size.width, e.size.height / 2f), strokeWidth = 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 3f), 0f))
      }
      4 -> -(p1 as FengShuiSite).rotation
      5 -> {
        val e: DrawScope = p1 as DrawScope
        // Draws a right-pointing chevron on a 20 by 20 grid scaled to the canvas: on a 40 by 40
        // canvas it runs from (18, 11) to (31, 24) and back to (18, 37).
        e.drawPath(Path().apply { val unit = e.size.width / 20f; val y = e.size.height / 20f; moveTo(unit * 9f, y * 5.5f); lineTo(unit * 15.5f, y * 12f); lineTo(unit * 9f, y * 18.5f) }, Color(0xFFC99A80), style = Stroke(width = with(e) { 1.8.dp.toPx() }, cap = StrokeCap.Round, join = StrokeJoin.Round))
      }
      6 -> {
        val e: DrawScope = p1 as DrawScope
        val c = Offset(e.size.width / 2f, e.size.height / 2f)
        val r = e.size.minDimension / 2f
        // Draws a plus sign whose arms reach from the centre to the edge of the shorter side.
        e.drawLine(AppColors.red, Offset(c.x, c.y - r), Offset(c.x, c.y + r), strokeWidth = 2f, cap = StrokeCap.Round)
        e.drawLine(AppColors.red, Offset(c.x - r, c.y), Offset(c.x + r, c.y), strokeWidth = 2f, cap = StrokeCap.Round)
      }
      7 -> Unit
      8 -> (p1 as ProjectListResponse).data
      // Only the name goes through toJsString; id, lat and lng are joined in as raw values.
      9 -> { p1 as Project; ("{" + "\"id\":" + p1.id + "," + "\"name\":" + p1.name.toJsString() + "," + "\"lat\":" + p1.lat + "," + "\"lng\":" + p1.lng + "}") }
      else -> (p1 as K_2?)?.b().orEmpty()
    }
}
