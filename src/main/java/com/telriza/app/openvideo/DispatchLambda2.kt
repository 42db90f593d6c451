/*
 * One function object whose kind picks among unrelated conversions: a video's id, a connecting
 * copy of a link state, a striped background drawing, a device's bond flag, or an almanac field.
 */
package com.telriza.app.openvideo

import almanac.DouShouZhu
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.ui.DeviceItem

class DispatchLambda2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as VideoItem).id
        1 -> (p1 as LinkState).copy(sessionState = SessionState.CONNECTING)
        2 -> {
            val d = p1 as DrawScope
            // 斜向条纹，每隔18px画一条45°线
            run {
                // Starting at minus the height lets lines that start left of the canvas still
                // cross it; for width 100 and height 40, starts run -40, -22, -4 … 86.
                var i = -d.size.height
                while (i < d.size.width) {
                    d.drawLine(
                        color = Color(0x1F000000),
                        start = Offset(i, d.size.height),
                        end = Offset(d.size.height + i, 0f),
                        strokeWidth = 7f
                    )
                    i += 18f
                }
            }
        }
        3 -> {
            val item: DeviceItem = p1 as DeviceItem
            item.isBonded
        }
        else -> (p1 as DouShouZhu?)?.wangxiang.orEmpty()
    }
}
