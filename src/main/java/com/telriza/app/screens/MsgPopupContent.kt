package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 消息弹窗内容：图标、标题、正文、时间与「知道了」按钮（点击标记已读）。 */
@Composable private fun MsgPopupContent(
    msg: UserMessageDto, scope: CoroutineScope, repo: LuopanRepository
) {
    // Clip comes before background so the fill is cut to the rounded corners. The background shape
    // itself can stay rectangular.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFFFFDF8), RectangleShape).padding(22.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Same clip-then-fill order, giving a circular 46dp badge.
        Box(
            modifier = Modifier.size(46.dp).clip(CircleShape).background(Color(0xFFF3E8D2), RectangleShape),
            contentAlignment = Alignment.Center,
        ) { Text("\uD83D\uDCE9", fontSize = 22.sp) }
        Spacer(Modifier.height(12.dp))
        Text(
            msg.title,
            color = AppPalette.ink,
            fontSize = 17.sp,
            fontFamily = MonospaceFontProvider.family(),
            fontWeight = FontWeight.h,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            msg.content,
            color = AppPalette.ink2,
            fontSize = 13.5.sp,
            lineHeight = 21.sp,
        )
        Spacer(Modifier.height(6.dp))
        // createdAt is shown exactly as received, with no formatting.
        Text(msg.createdAt, color = AppPalette.ink4, fontSize = 11.sp)
        Spacer(Modifier.height(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                .background(AppPalette.red, RectangleShape)
                .clickable {
                    // The tap only sends the read request. The badge changes once the response
                    // arrives.
                    scope.launch {
                        val cnt = repo.callWithRetry { markMessageRead(msg.id) }.data
                        // The badge takes the server's unread count instead of decrementing
                        // locally. When data is null, the previous count stays.
                        if (cnt != null) UnreadState.unread = cnt.unread
                    }
                }
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) { Text("知道了", color = Color.c, fontSize = 15.sp, fontWeight = FontWeight.g) }
    }
}
