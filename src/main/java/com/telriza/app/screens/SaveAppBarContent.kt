/*
 * Composable app bar content that renders a red, bold-weight, sans-serif label at 16. Its modifier
 * chain carries a SaveBookAction built from the id, the navigation, and the title, body and
 * export-mode states.
 */
package com.telriza.app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.telriza.app.qingnang.ExportMode

class SaveAppBarContent(
    private val id: String,
    private val nav: NavActions,
    private val titleDelegate: MutableState<String>,
    private val bodyDelegate: MutableState<String>,
    private val forcedDelegate: MutableState<ExportMode>,
) : (d0.Q0_2, Composer, Int) -> Unit {
    override fun invoke(p1: d0.Q0_2, p2: Composer, p3: Int) {
            // SaveBookAction receives the delegate objects rather than their current values, so it
            // reads the title, body and mode at the moment it runs, not when this content was
            // composed.
            Text(
                "保存",
                modifier = androidx.compose.foundation.layout.f_2.g(
                    androidx.compose.foundation.b_2.c(7, A1.q_2.e(Modifier, j0.f_2.b(20)),
                        SaveBookAction(1, id, nav, bodyDelegate, forcedDelegate, titleDelegate), null, false),
                    14, 8),
                color = AppPalette.red,
                fontSize = A1.u_2.o(16),
                fontWeight = text.font.B_2.h,
                fontFamily = FontFamilies.sansFamily(),
            )

    }
}
