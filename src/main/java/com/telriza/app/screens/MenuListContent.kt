/*
 * Shows one setup guide. A horizontally scrolling row lists every entry of SETUP_GUIDES, followed
 * by the given guide's detail text, its numbered steps and a closing note. The entry whose index
 * equals idx.value is drawn enabled, and clicking an entry hands its own index and idx to
 * IntStateSetter. group is a separate parameter, so the text below follows the selection only if
 * the caller passes the guide matching idx.
 */
package com.telriza.app.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun MenuListContent(group: SetupGuide, idx: MutableState<Int>) {
    // heightIn is placed before verticalScroll, which caps the viewport at 420 dp, so a long step
    // list scrolls inside it instead of growing the layout.
    Column(modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for ((i, g) in SETUP_GUIDES.withIndex()) {
                // Each loop iteration captures its own i, so every entry's click passes its own
                // index.
                StatusLine(g.symptom, enabled = i == idx.value, onClick = { IntStateSetter(i, idx).invoke() })
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(group.detail, fontSize = 12.sp, color = AppPalette.ink2, lineHeight = 17.sp)
        Spacer(Modifier.height(8.dp))
        for ((i, step) in group.steps.withIndex()) {
            Row(modifier = Modifier.padding(vertical = 4.dp)) {
                // Step numbers are 1-based. With a fixed 22 dp width, step texts line up whether
                // the label is "1." or "10.".
                Text(
                    "${i + 1}.",
                    color = AppPalette.gold,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.width(22.dp),
                )
                Text(step, color = AppPalette.ink, fontSize = 14.sp, lineHeight = 20.sp)
            }
        }
        Spacer(Modifier.height(10.dp))
        // The note says menu names differ between devices (data output, NMEA output, serial
        // output, differential input) and that the page groups by symptom, not brand.
        Text(
            "各家菜单叫法不同（数据输出／NMEA 输出／串口输出／差分输入），以设备实际界面为准；本页只按现象分类，不区分品牌。",
            color = AppPalette.goldDeep, fontSize = 12.sp,
        )
    }
}
