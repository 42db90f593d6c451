/*
 * Selects one of several small jobs by mode and applies it to an untyped input. The jobs draw dial
 * overlays, format map entries, return invoice or card ids, build a WebView, pick text from a
 * pair, or map a preset. Each branch casts the input to the type it needs, so a mismatched mode
 * and input throws ClassCastException.
 */
package com.telriza.app.camera

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.shop.MallInvoice
import com.telriza.app.shop.ShopProductCard
import com.telriza.app.ui2.AppColors

internal class CameraOverlayLambda(
    private val mode: Int
) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = input as DrawScope
                with(drawScope) {
                    // The 4 px inset keeps the dashed 2.2 px stroke inside the canvas; a 200×160
                    // canvas gives radius 76 around (100, 80).
                    val radius = (drawScope.size.minDimension / 2f - 4f)
                    drawScope.drawCircle(
                        color = Gold,
                        radius = radius,
                        center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f),
                        style = Stroke(
                            width = 2.2f,
                            cap = StrokeCap.Butt,
                            join = StrokeJoin.Miter,
                            miter = 4f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 7f)),
                        ),
                    )
                    val midX = drawScope.size.width / 2f
                    val midY = drawScope.size.height / 2f
                    // The two markers sit 16 dp left and right of centre, and each is a triangle
                    // whose apex points outward.
                    val blockHalf = 16.dp.toPx()
                    val tip = 5.dp.toPx()
                    drawScope.drawLine(
                        color = Gold,
                        start = Offset(midX - blockHalf, midY),
                        end = Offset(midX - blockHalf + 7f, midY),
                        strokeWidth = 2.4f,
                    )
                    // The triangle's apex sits at the marker point and its 2·tip-high base lies
                    // tip px toward the centre, so it points away from the middle.
                    val leftFillPath = Path().apply {
                        moveTo(midX - blockHalf, midY)
                        lineTo(midX - blockHalf + tip, midY - tip)
                        lineTo(midX - blockHalf + tip, midY + tip)
                        close()
                    }
                    drawScope.drawPath(path = leftFillPath, color = Gold)
                    drawScope.drawLine(
                        color = Gold,
                        start = Offset(midX + blockHalf, midY),
                        end = Offset(midX + blockHalf - 7f, midY),
                        strokeWidth = 2.4f,
                    )
                    // Mirror of the left triangle, so its apex points right.
                    val rightFillPath = Path().apply {
                        moveTo(midX + blockHalf, midY)
                        lineTo(midX + blockHalf - tip, midY - tip)
                        lineTo(midX + blockHalf - tip, midY + tip)
                        close()
                    }
                    drawScope.drawPath(path = rightFillPath, color = Gold)
                }
                return Unit
            }
            1 -> {
                val entry = input as Map.Entry<*, *>
                // For an entry with key "a" and value 1 this returns "a:1"; null keys or values
                // appear as "null".
                return "${entry.key}:${entry.value}"
            }
            2 -> {
                val invoice = input as MallInvoice
                return invoice.id
            }
            3 -> {
                val card = input as ShopProductCard
                return card.id
            }
            4 -> {
                val context = input as Context
                // The default WebViewClient keeps page loads inside this view instead of handing
                // them to another app.
                val wv = WebView(context).apply {
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                }
                return wv
            }
            5 -> {
                val drawScope = input as DrawScope
                with(drawScope) {
                    // With no size given, the rounded dashed outline covers the whole draw area,
                    // with 4 dp dashes and 3 dp gaps.
                    drawScope.drawRoundRect(
                        color = AppColors.hair2,
                        cornerRadius = CornerRadius(8.dp.toPx(), 8.dp.toPx()),
                        style = Stroke(
                            width = 1.dp.toPx(),
                            cap = StrokeCap.Butt,
                            join = StrokeJoin.Miter,
                            miter = 4f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 3.dp.toPx())),
                        ),
                    )
                }
                return Unit
            }
            6 -> {
                return Unit
            }
            7 -> {
                val part = input as Pair<*, *>
                // Only the pair's second value is used, and it must be a CharSequence or the cast
                // throws.
                return part.second as CharSequence
            }
            else -> {
                val preset = input as v4.K_2?
                return preset?.a().orEmpty()
            }
        }
    }
}
