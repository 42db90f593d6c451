/*
 * Like RenderLambda, caseId picks one body. The cases format entries, bump relogins, draw a dashed
 * divider, check a view, or read kongwang.
 */
package com.telriza.app.rtk.session

import android.widget.TextView
import com.telriza.app.luopanapi.PaipanColumn
import com.telriza.app.screens.AppPalette
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class SessionLambda(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Map.Entry<*, *>
                "${it.key}:${it.value}"
            }
            // Reducer that adds exactly one to corsRelogins.
            1 -> {
                val it = p1 as LinkState
                it.copy(corsRelogins = it.corsRelogins + 1)
            }
            // Horizontal line at half height, 1 px wide, with 2 px dashes and 3 px gaps.
            2 -> {
                val it = p1 as DrawScope
                it.drawLine(
                    color = AppPalette.hair2,
                    start = Offset(
                        x = 0f,
                        y = it.size.height / 2f
                    ),
                    end = Offset(
                        x = it.size.width,
                        y = it.size.height / 2f
                    ),
                    strokeWidth = 1f,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(2f, 3f)
                    )
                )
            }
            // Only checks the type and returns Unit.
            3 -> {
                p1 as TextView
                kotlin.Unit
            }
            else -> {
                val it = p1 as PaipanColumn
                it.kongwang
            }
        }
    }
}
