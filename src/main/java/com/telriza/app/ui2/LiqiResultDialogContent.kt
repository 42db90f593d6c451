/*
 * Shows a bottom sheet over a dimmed full-screen backdrop for reading a bearing from a live
 * compass. Tapping the backdrop or the cancel button calls onDismiss. The embedded CompassView is
 * created through AndroidView and written into the shared compass state, so other code holding
 * that state, such as CompassLockCallback, can reach the same view. The confirm button passes the
 * current LuopanState.heading to onPick, and the caller decides what to do with it.
 */
package com.telriza.app.ui2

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telriza.app.compass.CompassView

/** 底部选角面板：内嵌指南针视图，转动手机后点「读取此度数」回传度数，点遮罩或「取消」关闭。 */
@Suppress("unused")
@Composable
fun LiqiResultDialogContent(
    onDismiss: () -> Unit,
    nav: NavigationActions,
    compass: MutableState<CompassView?>,
    onPick: (Float) -> Unit,
) {
    // The 0x99 alpha dims the content behind to about 60 percent opacity, and a click anywhere on
    // this layer dismisses the sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Background is applied before navigationBarsPadding and the inner padding, so the rounded
        // surface colour also fills the inset area under the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
                .background(AppColors.surface)
                .navigationBarsPadding()
                .clickable(enabled = false) {}
                .padding(top = 8.dp, bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "自动读取度数 · 转动手机对准方位",
                color = AppColors.ink3, fontSize = 13.sp,
                modifier = Modifier.padding(vertical = 8.dp),
            )
            // AndroidView calls factory only when it creates the view, so the compass state is
            // assigned once per view instance rather than on every recomposition. The compass area
            // is a fixed 460 dp tall.
            AndroidView(
                factory = { context -> CompassView(context).also { compass.value = it } },
                modifier = Modifier.fillMaxWidth().height(460.dp),
            )
            // Both buttons take weight 1f, so they split the row width evenly with a 12 dp gap
            // between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Box(
                    modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp))
                        .border(1.dp, AppColors.outline, RoundedCornerShape(10.dp))
                        .clickable(onClick = onDismiss)
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) { Text("取消", color = AppColors.ink2, fontSize = 15.sp) }
                // The heading is read when the button is tapped, not when the sheet is composed,
                // so onPick gets whatever LuopanState.heading holds at that moment.
                Box(
                    modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp))
                        .background(AppColors.red)
                        .clickable { onPick(LuopanState.heading) }
                        .padding(vertical = 13.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "读取此度数",
                        color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
