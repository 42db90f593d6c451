/*
 * Shows the message center. On entry it loads the user's messages once through the repository with
 * retry. If the server reports unread entries, it marks them read there, and it always clears the
 * shared PopupQueue unread count. MessageItem renders each message as a card. CurrentItemDialog
 * separately shows the current PopupQueue entry in a dialog with a position label, and its dismiss
 * handler is built from DianjiClickAction.
 */
package com.telriza.app.ui2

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
import com.telriza.app.dianji.DianjiClickAction
import com.telriza.app.luopanapi.FetchMessagesCall
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MarkMessagesReadCall
import com.telriza.app.luopanapi.UserMessageDto

@Composable
fun MessageListScreen(nav: NavigationActions) {
    // remember keeps one repository across recompositions, so the load effect always works with
    // the same instance.
    val repo = remember { LuopanRepository() }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var items by remember { mutableStateOf<List<UserMessageDto>>(emptyList()) }

    // Keying on Unit runs the load once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        loading = true
        error = null
        // The cursor argument is null, so only the first page the server returns is shown.
        val result = repo.callWithRetry(FetchMessagesCall(repo, null))
        if (!result.success) {
            val message = result.message
            // A failure with a blank server message still gets a fixed fallback text, so the error
            // branch below never shows an empty string.
            error = if (message.isBlank()) "加载失败" else message
        } else {
            // A successful call with null data is treated as an empty list, which shows the
            // empty-state text rather than an error.
            items = result.data?.items ?: emptyList()
            // Mark everything read once the list has unread entries
            if ((result.data?.unreadCount ?: 0) > 0) repo.callWithRetry(MarkMessagesReadCall(repo, 0, null))
            // The local count is reset after any successful fetch, even when nothing was unread,
            // and the mark-read result is not checked.
            PopupQueue.unreadCount = 0
        }
        loading = false
    }

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        topAppBar("消息中心", onBack = nav.pop)
        // The branches are ordered: the spinner takes precedence over an error, and an error over
        // the empty text, so a stale list never shows during a reload or after a failure.
        when {
            loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.red)
            }
            error != null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(error!!, color = AppColors.ink3, fontSize = 14.sp)
            }
            items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂无消息\n购买 CORS 等系统通知会出现在这里", color = AppColors.ink3, fontSize = 14.sp, lineHeight = 22.sp, textAlign = TextAlign.Center)
            }
            else -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items.forEach { MessageItem(it) }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun MessageItem(m: UserMessageDto) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        // Unknown types map to three nulls together, so checking badge alone is enough to make the
        // later !! on badgeBg and badgeFg hold.
        val (badge, badgeFg, badgeBg) = when (m.type) {
            "cors" -> Triple("CORS", AppColors.redInk, AppColors.sealBg)
            "shop" -> Triple("好物", AppColors.red, AppColors.redBg)
            "member" -> Triple("会员", Color(0xFF8A6A1E), Color(0xFFF7F0DE))
            else -> Triple(null, null, null)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Unread messages get an 8dp red dot plus a 7dp gap before the title, so read titles
            // start 15dp further left.
            if (!m.isRead) {
                Box(Modifier.size(8.dp).clip(CircleShape).background(AppColors.red))
                Spacer(Modifier.width(7.dp))
            }
            // Weight 1f lets the title take the free width and pushes any badge to the right end
            // of the row.
            Text(m.title, color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            if (badge != null) {
                // A 999dp corner radius exceeds half the badge height, so both ends round fully
                // into a pill.
                Box(Modifier.clip(RoundedCornerShape(999.dp)).background(badgeBg!!).padding(horizontal = 8.dp, vertical = 2.dp)) {
                    Text(
                        badge,
                        color = badgeFg!!,
                        fontSize = 10.sp,
                        fontFamily = appFontFamily()
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(m.content, color = AppColors.ink2, fontSize = 13.sp, lineHeight = 20.sp)
        Spacer(Modifier.height(8.dp))
        Text(m.createdAt, color = AppColors.ink4, fontSize = 11.sp)
    }
}

@Composable
fun CurrentItemDialog() {
    // With no queued item the composable returns before showing anything, so callers can always
    // include it.
    val item = PopupQueue.getItem() ?: return
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // hasNext is true only while an item exists and the position is below the total. For example,
    // position 2 of 3 gives true, and 3 of 3 gives false.
    val hasNext = PopupQueue.getItem() != null && PopupQueue.popupPosition < PopupQueue.popupTotal
    // The label appears only when more than one item is queued. For example, position 2 with a
    // total of 3 reads 第 2 / 3 条, and a single item shows nothing.
    val progress = if (PopupQueue.popupTotal > 1) "第 ${PopupQueue.popupPosition} / ${PopupQueue.popupTotal} 条" else ""
    // Keying on scope and repo keeps the same handler instance across recompositions while both
    // stay the same.
    val dismiss = remember(scope, repo) { DianjiClickAction(scope, 9, repo) }

    Dialog(onDismissRequest = dismiss) {
        CounterMessageContent(progress, item, hasNext, scope, repo)
    }
}
