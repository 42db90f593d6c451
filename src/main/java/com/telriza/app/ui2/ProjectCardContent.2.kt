/*
 * Holds two fixed composable bodies for column-scoped cards. Each body is one vertically centered
 * row made of a leading icon, a spacer, a weighted text column and a trailing icon. No state is
 * read, so both always render the same content.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.DrawableRes

object ProjectCardContent {
    /**
     * The header card's row uses a 40 size badge and a 12.dp gap, and the title and arrow both use
     * the redInk color.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                iconBadge(DrawableRes.ic_folder, AppColors.redInk, size = 40)
                Spacer(Modifier.size(12.dp))
                // weight(1f) gives the text column all the width left after the icons, which pins
                // the trailing icon to the row's end.
                Column(Modifier.weight(1f)) {
                    Text("\u9879\u76ee\u5bfc\u5165", color = AppColors.redInk, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Text("\u4ece [\u6d4b\u91cf / \u653e\u7ebf] \u9879\u76ee\u4e2d\u9009\u53d6 RTK \u5df2\u6d4b\u6570\u636e \u00b7 \u81ea\u52a8\u56de\u586b", color = AppColors.ink3, fontSize = 13.sp)
                }
                // The trailing icon passes null as its content description, so accessibility
                // services do not announce it.
                Icon(painterResource(DrawableRes.ic_arrow_right), null, Modifier.size(22.dp), tint = AppColors.redInk)
            }
        }

    /**
     * This second card uses a 38 size drawable icon and a 10.dp gap, so its row is slightly
     * tighter than the first card's.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                drawableIcon(DrawableRes.ic_tab_measure, AppColors.ink2, 38)
                Spacer(Modifier.size(10.dp))
                Column(Modifier.weight(1f)) {
                    // The inner Row keeps the title and the red " *" on one baseline line, with
                    // the asterisk styled separately.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("\u5750\u5c71\u671d\u5411", color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        Text(" *", color = AppColors.red, fontSize = 15.sp)
                    }
                    // The subtitle is a literal string that includes its numeric value, so it does
                    // not change with any measurement.
                    Text("\u5b50\u5c71 \u00b7 \u5348\u5411 \u00b7 183.4\u00b0", color = AppColors.ink2, fontSize = 13.sp)
                }
                Icon(painterResource(DrawableRes.ic_plus), null, Modifier.size(20.dp), tint = AppColors.ink3)
            }
        }

}
