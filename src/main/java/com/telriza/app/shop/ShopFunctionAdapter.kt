/*
 * A single Function1 that does one of five unrelated jobs, chosen by the selector fixed at
 * construction. Selectors 0, 1 and 3 read one field from a cart item, an invoice order or a device
 * item. Selector 2 turns a Context into a configured WebView. Any other selector draws into a
 * DrawScope and returns Unit.
 */
package com.telriza.app.shop

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.telriza.app.ui.DeviceItem

/**
 * The argument type must match the selector; a mismatch throws ClassCastException inside invoke.
 */
internal class ShopFunctionAdapter(private val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> (p1 as MallCartItem).cartId
            1 -> (p1 as MallInvoiceOrder).orderId
            2 -> {
                val context = p1 as Context
                // Script execution is off and both scroll bars are hidden; background color 0 is a
                // fully transparent ARGB value.
                WebView(context).apply {
                    settings.javaScriptEnabled = false
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = false
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    setBackgroundColor(0)
                }
            }
            3 -> (p1 as DeviceItem).address
            else -> {
                // Draws a cross from corner to corner
                val scope = p1 as DrawScope
                val color = Color(0xFF9C8E72)
                // The conversion uses the scope's density; for example, 1.8 dp at density 2 gives
                // 3.6 px.
                val strokeWidth = with(scope) { 1.8f.dp.toPx() }
                // Both lines span the scope's full size, so the cross scales with the drawn area.
                scope.drawLine(
                    color = color,
                    start = Offset(0f, 0f),
                    end = Offset(scope.size.width, scope.size.height),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
                scope.drawLine(
                    color = color,
                    start = Offset(scope.size.width, 0f),
                    end = Offset(0f, scope.size.height),
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
                Unit
            }
        }
    }
}
