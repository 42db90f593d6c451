/*
 * Dispatches on a fixed kind code to one of several small functions that take and return Any?.
 * Kind 0 parses one source-table STR line into a MountPoint, kinds 1 and 2 format a byte as hex,
 * and kinds 3 to 5 draw into a DrawScope. Kind 6 builds a WebView, kind 7 maps a nullable K_2
 * through c(), and any other kind cleans a height entry and stores it in RtkSessionState. The
 * caller must pass the type that the kind casts to, or a ClassCastException follows.
 */
package com.telriza.app.rtk.ntrip

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.RtkSessionState
import v4.K_2

class ActionSwitch(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
            0 -> MountPoint.fromStrLine(p1 as String)
            // Gives two lowercase hex digits; a negative byte wraps, so -1 gives ff.
            1 -> { val b = p1 as Byte
        "%02x".format(b)
    }
            2 -> { val b = p1 as Byte
        "%02x".format(b)
    }
            // Draws a dashed outline over the whole area with 12dp corners, using 8px dashes and
            // 6px gaps.
            3 -> with(p1 as DrawScope) {
        val c = AppColors.cb
        drawRoundRect(
            c, cornerRadius = CornerRadius(12.dp.toPx()),
            style = Stroke(
                width = 1.5.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f),
            ),
        )
    }
            4 -> with(p1 as DrawScope) {
        // The triangle is laid out on a 24-unit grid scaled to the shorter side; on a 48px area s
        // is 2, giving points (14,8), (40,24) and (14,40).
        val s = size.minDimension / 24f
        val p = Path().apply {
            moveTo(7 * s, 4 * s); lineTo(20 * s, 12 * s); lineTo(7 * s, 20 * s); close()
        }
        drawPath(p, color = Color.White)
    }
            5 -> with(p1 as DrawScope) {
        val c = Offset(size.width / 2f, size.height / 2f)
        val outerR = size.minDimension / 2f
        drawCircle(
            color = AppColors.red, radius = outerR * 0.62f, center = c,
            style = Stroke(width = 2.2f),
        )
        // Each of the four ticks runs from the outer edge inward to 0.30 of the radius, leaving a
        // gap around the centre dot; the ring at 0.62 crosses them.
        val g = outerR * 0.30f
        drawLine(AppColors.red, Offset(c.x, c.y - outerR), Offset(c.x, c.y - g), strokeWidth = 2.2f)
        drawLine(AppColors.red, Offset(c.x, c.y + g), Offset(c.x, c.y + outerR), strokeWidth = 2.2f)
        drawLine(AppColors.red, Offset(c.x - outerR, c.y), Offset(c.x - g, c.y), strokeWidth = 2.2f)
        drawLine(AppColors.red, Offset(c.x + g, c.y), Offset(c.x + outerR, c.y), strokeWidth = 2.2f)
        drawCircle(AppColors.red, radius = 2.2f, center = c)
    }
            6 -> run {
        val ctx = p1 as android.content.Context
        android.webkit.WebView(ctx).apply {
            webViewClient = android.webkit.WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }
    }
            // A null argument yields an empty string.
            7 -> { val s = p1 as K_2?; s?.c() ?: "" }
            else -> { val f = p1 as String; // 只保留数字和小数点，并截到最多 7 个字符（含小数点）
        // For input 12a.3456789, the filter gives 12.3456789 and the 7-character cut stores
        // 12.3456.
        val digits = f.filter { it.isDigit() || it == '.' }
        val max = 7
        val truncated = digits.take(max)
        RtkSessionState.setHeightInput(truncated)
    }
        }
}
