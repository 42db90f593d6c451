/*
 * Shows a live compass in a bottom sheet over a dimmed full-screen scrim and lets the user take
 * the current reading. Tapping the scrim or the cancel button calls onDismiss. The confirm
 * button's handler is built from onPick, which receives a Float. The compass view comes from a
 * factory that is also given the navigator and the shared compass state holder.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telriza.app.compass.CompassView

@Composable
fun CompassPickerDialog(
    onDismiss: () -> Unit,
    nav: AppNavigator,
    compass: MutableState<CompassView?>,
    onPick: (Float) -> Unit,
) {
    // Alpha 0x99, about 60 percent, darkens everything behind the sheet, and BottomCenter
    // alignment pins the sheet to the bottom edge.
    Box(
        Modifier.fillMaxSize().background(
            Color(0x99000000),
            RectangleShape
        ).clickable(
            onClick = onDismiss
        ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Only the top corners are rounded, so the sheet sits flush against the bottom edge.
        // navigationBarsPadding keeps the buttons clear of the system navigation bar.
        Column(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(AppPalette.sheetBackground(), RectangleShape)
                .navigationBarsPadding()
                .clickable(enabled = false) {}
                .padding(top = 8.dp, bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "自动读取度数 · 转动手机对准方位",
                Modifier.padding(vertical = 8.dp),
                color = AppPalette.textSecondary(),
                fontSize = 13.sp
            )
            // The compass has a fixed 460dp height rather than a share of the remaining space, so
            // the sheet height does not depend on the screen size.
            AndroidView(
                factory = MultiActionHandler(nav, 3, compass),
                modifier = Modifier.fillMaxWidth().height(460.dp)
            )
            // Both buttons use weight 1f, which splits the row into equal halves separated by a
            // 12dp gap.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .border(1.dp, AppPalette.border(), RoundedCornerShape(10.dp))
                        .clickable(onClick = onDismiss)
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("取消", color = AppPalette.textPrimary(), fontSize = 15.sp)
                }
                // The accent-filled confirm button. Its click handler is created from onPick
                // rather than calling onPick directly.
                Box(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            AppPalette.accent(),
                            RectangleShape
                        ).clickable(onClick = SourceReadAction(1, onPick))
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("读取此度数", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
