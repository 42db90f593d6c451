/*
 * Renders the contents of the project coordinate card: the stored latitude and longitude, a clear
 * button and an RTK button. The text and the clear button read the shared projLat and projLon
 * states. Clearing sets both states to null, which recomposes the row into the "not collected"
 * hint. The RTK button is enabled only while the link state's log reports a connection. Its click
 * is handed to MultiActionTask together with the log and both coordinate states.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.shop.MultiActionTask

/** 项目经纬度卡片内容：已采集的经纬度高亮显示，未采集时灰色提示；
 *  可清除坐标，RTK 就绪时可改用 RTK 坐标。 */
@Composable
internal fun ColumnScope.RtkCoordinatesCard(
    rtkLink: State<LinkState>,
    projLat: MutableState<Double?>,
    projLon: MutableState<Double?>,
) {
    val lat = projLat.value
    val lon = projLon.value
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            val link = rtkLink.value
            // Coordinates are shown only when both values are present; with only one set, the grey
            // hint appears instead.
            val hasCoord = lat != null && lon != null
            if (hasCoord) {
                Text(
                    String.format("%.7f, %.7f", lat, lon),
                    fontFamily = FontFamilies.monoFamily(), color = AppPalette.getStateOk(),
                    fontSize = 13.sp,
                )
            } else {
                Text("未采集", color = AppPalette.getInk4(), fontSize = 13.sp)
            }
        }
        Spacer(Modifier.width(8.dp))
        // Whether the clear button shows depends on latitude alone, so it can appear next to the
        // hint when only latitude is set.
        if (lat != null) {
            Box(
                Modifier.clip(RoundedCornerShape(8.dp))
                    .background(AppPalette.getSurface2(), RectangleShape)
                    .clickable {
                        // Both values are cleared so the text falls back to the hint on the next
                        // recomposition.
                        projLat.value = null
                        projLon.value = null
                    }
                    .padding(horizontal = 8.dp, vertical = 6.dp),
            ) {
                Text("清除", color = AppPalette.getInk3(), fontSize = 13.sp)
            }
            Spacer(Modifier.width(6.dp))
        }
        val log = rtkLink.value.getLog()
        // A null log counts as not connected, so the button stays grey and disabled.
        val rtkConnected = log?.isConnected() == true
        Box(
            Modifier.clip(RoundedCornerShape(8.dp))
                .background(
                    if (rtkConnected) AppPalette.getStateOkBg() else AppPalette.getSurface2(),
                    RectangleShape,
                )
                .clickable(enabled = rtkConnected, onClick = MultiActionTask(3, log, projLat, projLon))
                .padding(horizontal = 8.dp, vertical = 6.dp),
        ) {
            Text(
                if (rtkConnected) "用 RTK 坐标" else "RTK 未就绪",
                color = if (rtkConnected) AppPalette.getStateOk() else AppPalette.getInk4(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}
