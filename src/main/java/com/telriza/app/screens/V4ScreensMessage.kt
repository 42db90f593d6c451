/*
 * Shows user messages from LuopanRepository as cards, both in a full list screen and in a popup
 * dialog. MessageListScreen loads the list once when it enters composition. On success it may
 * request read-marking and resets the shared UnreadState count to zero. MessagePopup appears only
 * while UnreadState.popupMessage is set, and builds its dismiss handlers from scope, repository,
 * message and 5.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.screens.MessageDismissAction as ExplainToggleAction
import com.telriza.app.screens.MessageHeader as SectionHeader
import com.telriza.app.ui2.V4Fonts.MonoFamily
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.UserMessageDto

// 单条消息卡片：未读圆点、标题、类型标签、正文与时间
@Composable
fun MessageCard(msg: UserMessageDto) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color.White).padding(16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot and the spacer after it both depend on isRead, so a read message's title
            // starts flush left.
            if (!msg.isRead) Box(Modifier.size(8.dp).clip(CircleShape).background(AppPalette.red))
            if (!msg.isRead) Spacer(Modifier.width(7.dp))
            // weight(1f) gives the title the remaining width, which pushes any tag chip to the
            // row's end.
            Text(msg.title, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = AppPalette.ink, modifier = Modifier.weight(1f))
            // Any type other than the three listed, including an unexpected one, yields null, and
            // no chip is drawn.
            val tag = when (msg.type) {
                "cors" -> Triple("CORS", AppPalette.redInk, AppPalette.sealBg)
                "shop" -> Triple("好物", AppPalette.red, AppPalette.redBg)
                "member" -> Triple("会员", Color(0xFF8A6A1E), Color(0xFFF7F0DE))
                else -> null
            }
            if (tag != null) {
                val (label, fg, bg) = tag
                // A 999.dp corner radius is larger than half the chip's height, so the chip
                // renders as a pill.
                Box(
                    Modifier.clip(RoundedCornerShape(999.dp)).background(bg).padding(horizontal = 8.dp, vertical = 2.dp)
                ) { Text(label, fontSize = 10.sp, color = fg, fontFamily = MonoFamily) }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(msg.content, fontSize = 13.sp, color = AppPalette.ink2, lineHeight = 20.sp)
        Spacer(Modifier.height(8.dp))
        Text(msg.createdAt, fontSize = 11.sp, color = AppPalette.ink4)
    }
}

// 消息中心列表
@Composable
fun MessageListScreen(nav: NavActions) {
    // remember keeps a single repository for as long as this screen stays in composition.
    val api = remember { LuopanRepository() }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var items by remember { mutableStateOf<List<UserMessageDto>>(emptyList()) }

    // Because the key is Unit, the load runs once per entry into composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        loading = true; error = null
        val r = api.callWithRetry { api.getMessages() }
        // If the server message is blank, the generic text is used instead, so the error state
        // always shows some text.
        if (!r.ok) error = r.message.ifBlank { "加载失败" }
        else {
            // A successful result with null data gives an empty list, which shows the empty-state
            // text.
            items = r.data?.list ?: emptyList()
            // 打开即视为已读：有未读时标记全部已读，并清空本地未读数
            if ((r.data?.unread ?: 0) > 0) { api.callWithRetry { api.markMessageRead(0L) } }
            // This runs after every successful load, even if the mark call was skipped or failed.
            UnreadState.setUnread(0)
        }
        // loading is cleared on both branches, so the when below then shows the error, the empty
        // state or the list.
        loading = false
    }

    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        SectionHeader(title = "消息中心", back = nav.pop)
        when {
            loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator(color = AppPalette.red) }
            // error!! is needed because a delegated var cannot be smart-cast to non-null.
            error != null -> Box(Modifier.fillMaxSize(), Alignment.Center) { Text(error!!, fontSize = 14.sp, color = AppPalette.ink3) }
            items.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text("暂无消息\n购买 CORS 等系统通知会出现在这里", fontSize = 14.sp, color = AppPalette.ink3, textAlign = TextAlign.Center, lineHeight = 22.sp)
            }
            else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items.forEach { MessageCard(it) }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

// 有待提示的消息时以对话框展示
@Composable
fun MessagePopup() {
    // When no popup message is pending, the function returns early and composes nothing.
    val msg = UnreadState.popupMessage ?: return
    val api = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Keyed on scope, api and msg, so a new pending message gets its own outside-tap dismiss
    // handler.
    val onDismiss = remember(scope, api, msg) { ExplainToggleAction(scope, api, msg, 5) }
    Dialog(onDismissRequest = onDismiss) {
        Column {
            MessageCard(msg)
            TextButton(onClick = ExplainToggleAction(scope, api, msg, 5)) { Text("知道了") }
        }
    }
}
