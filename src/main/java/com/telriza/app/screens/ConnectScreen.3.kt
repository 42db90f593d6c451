package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

// Draws the dialog that tells the user a CORS account is missing or unusable and offers to buy or defer.
@Composable
fun showPurchasePrompt(
    accountUnusable: Boolean,
    price: String,
    onLater: () -> Unit,
    onBuy: () -> Unit,
) {
    // Back press and tapping outside also call onLater, so dismissing counts as deferring. The
    // dialog stays up while composed, so the caller must stop composing it in both callbacks.
    Dialog(onDismissRequest = onLater) {
        // Clip comes before background so the rectangular fill takes the 24dp rounded corners.
        // Padding comes after so the fill also covers the padded area.
        Column(
            Modifier
                .clip(RoundedCornerShape(24.dp))
                .background(AppPalette.Surface, RectangleShape)
                .padding(horizontal = 22.dp, vertical = 24.dp),
        ) {
            Text(
                "CORS 差分",
                color = AppPalette.RedInk.copy(alpha = 0.75f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = monoFamily(),
                letterSpacing = 1.8.sp,
            )
            Spacer(Modifier.height(11.dp))
            // accountUnusable picks the wording. False means the device is connected but has no
            // RTK solution.
            Text(
                if (accountUnusable) "CORS 账号已不可用" else "需要 CORS 差分才能定位",
                color = AppPalette.Ink,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = serifFamily(),
            )
            Spacer(Modifier.height(10.dp))
            Text(
                if (accountUnusable) {
                    "差分服务器拒绝了当前 CORS 账号，通常是已到期或已停用。换一个可用的差分账号后即可继续获得固定解。"
                } else {
                    "该设备已连上，但没有输出 RTK 解，说明它不自带差分。接入 CORS 差分账号后即可获得固定解。"
                },
                color = AppPalette.Ink2,
                fontSize = 13.sp,
                lineHeight = 22.sp,
            )
            Spacer(Modifier.height(16.dp))
            // The same 14dp shape is used for clip and border so the outline follows the clipped
            // corners.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppPalette.RedBg, RectangleShape)
                    .border(1.dp, AppPalette.Red.copy(alpha = 0.22f), RoundedCornerShape(14.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 pushes the price group to the right edge.
                Text(
                    "CORS 差分账号",
                    modifier = Modifier.weight(1f),
                    color = AppPalette.RedInk,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text("¥", color = AppPalette.RedInk, fontSize = 11.sp)
                // Price is shown as given between a fixed "¥" and a per-day suffix, so callers
                // pass a bare number. An empty string leaves only "¥".
                Text(price, color = AppPalette.RedInk, fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = monoFamily())
                Spacer(Modifier.width(3.dp))
                Text("/天 · 可只买 1 天", color = AppPalette.RedInk, fontSize = 11.sp)
            }
            Spacer(Modifier.height(20.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Clickable comes after clip, so the ripple stays inside the rounded 46dp box.
                Box(
                    Modifier
                        .weight(1f)
                        .height(46.dp)
                        .clip(RoundedCornerShape(13.dp))
                        .background(AppPalette.Surface2, RectangleShape)
                        .border(1.dp, AppPalette.Hair, RoundedCornerShape(13.dp))
                        .clickable(onClick = onLater),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("稍后", color = AppPalette.Ink3, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
                // After the 10dp gap, a 310dp row gives this button 300×1.25/2.25 ≈ 167dp and
                // "later" ≈ 133dp.
                Box(
                    Modifier
                        .weight(1.25f)
                        .height(46.dp)
                        .clip(RoundedCornerShape(13.dp))
                        .background(AppPalette.RedInk, RectangleShape)
                        .clickable(onClick = onBuy),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("去购买", color = AppPalette.OnInk1, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}
