/*
 * Renders the feedback flow for a logged-in user: a list of feedback threads, one thread with a
 * reply box, and a form for new feedback. Each screen first calls ensureLoggedIn, which draws a
 * login prompt and stops the screen when nobody is logged in. Data comes from a LuopanRepository
 * remembered per screen. Loads run in LaunchedEffect and fill Compose state that picks a loading,
 * error or content branch. Sending and submitting go to SendReplyJob and SubmitFeedbackJob, which
 * receive the raw MutableState holders so they can clear inputs, reset busy flags or bump the
 * reload key from a coroutine. FeedbackState is shared: the thread id is read from it, and both
 * loads write its unread count.
 */
@file:JvmName("FeedbackScreensKt")

package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.FeedbackDto
import com.telriza.app.luopanapi.FeedbackMsgDto
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.launch

/**
 * Shows one feedback thread as chat bubbles and, unless the thread is closed, a reply row under
 * them.
 */
@Composable
fun FeedbackDetailScreen(nav: NavController) {
    // Returns before any state is remembered; when not logged in, ensureLoggedIn has already drawn
    // the whole screen, so nothing else may be emitted.
    if (!ensureLoggedIn(nav, "反馈详情")) return
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // The thread id is captured once, on first composition; later changes to
    // FeedbackState.selectedId do not reach this screen while it stays composed.
    val fbId = remember { FeedbackState.selectedId }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var status by remember { mutableStateOf("") }
    var messages by remember { mutableStateOf<List<FeedbackMsgDto>>(emptyList()) }
    // Reply, sending and reload key are kept as MutableState objects, not only as delegates,
    // because SendReplyJob receives these holders and writes them from its coroutine.
    val replyState = remember { mutableStateOf("") }
    var reply by replyState
    val sendingState = remember { mutableStateOf(false) }
    var sending by sendingState
    val reloadKeyState = remember { mutableStateOf(0) }
    val reloadKey by reloadKeyState

    // Reloads the thread whenever a reply was sent successfully
    LaunchedEffect(reloadKey) {
        // Runs first with key 0 when the screen appears, then again after each increment made by
        // SendReplyJob; the spinner replaces the thread during every reload, including those after
        // a reply.
        loading = true
        error = null
        val result = repo.feedbackDetail(fbId)
        // A success without data counts as a failure: the else branch shows the server message, or
        // the fallback text when that message is blank.
        if (result.isSuccess && result.data != null) {
            status = result.data!!.status
            messages = result.data!!.messages
            // Copies the loaded status into FeedbackState and clears its shared unread count; the
            // guard skips the write when the count is already 0 or less.
            FeedbackState.selectedStatus = status
            if (FeedbackState.unreadCount > 0) {
                FeedbackState.unreadCount = 0
            }
        } else {
            val msg = result.message
            // Example: a failed result with message "" or "  " shows the fallback, while any
            // non-blank message is shown as returned.
            error = if (msg.isBlank()) "加载失败" else msg
        }
        // Set to false only after the result is stored, on both branches, so the spinner gives way
        // to either the thread or the error.
        loading = false
    }

    // Only the exact status string 已关闭 closes the thread; any other value, including the empty
    // start value, leaves the reply row available once loaded.
    val isClosed = status == "已关闭"
    // imePadding lifts the whole column above the soft keyboard so the reply row stays visible
    // while typing.
    Column(Modifier.fillMaxSize().imePadding()) {
        // The subtitle shows the status once it is known; before the first load the status is
        // blank, so null is passed instead.
        TopBar(
            "反馈详情",
            if (status.isNotBlank()) "状态 · $status" else null,
            nav.back,
            actions = null
        )
        if (loading) {
            // weight(1f) makes each of the three middle branches fill the space left between the
            // top bar and the input area.
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppPalette.accent, strokeWidth = 2.dp)
            }
        } else if (error != null) {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text("加载失败:$error", color = AppPalette.accent, fontSize = 14.sp)
            }
        } else {
            Column(
                Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)
            ) {
                for (msg in messages) {
                    // Only role "user" counts as the user's own message, drawn at the start in
                    // input colours; any other role is drawn at the end as an official reply.
                    val isUser = msg.role == "user"
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 5.dp),
                        horizontalArrangement = if (isUser) Arrangement.Start else Arrangement.End
                    ) {
                        // Bubbles grow with their text up to 280dp wide; the border repeats the
                        // clip shape so the outline follows the rounded corners.
                        Column(
                            Modifier.widthIn(max = 280.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .background(if (isUser) AppPalette.inputBg else AppPalette.bubbleBg)
                                .border(
                                    1.dp,
                                    if (isUser) AppPalette.border else AppPalette.accent.copy(alpha = 0.4f),
                                    RoundedCornerShape(14.dp)
                                )
                                .padding(12.dp)
                        ) {
                            Text(
                                if (isUser) "我" else "官方回复",
                                color = if (isUser) AppPalette.textSecondary else AppPalette.accent,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(msg.content, color = AppPalette.textPrimary, fontSize = 15.sp)
                            Spacer(Modifier.height(4.dp))
                            Text(msg.time, color = AppPalette.textMuted, fontSize = 10.sp)
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
        }
        // The divider and input area appear only after a successful load; while loading or on
        // error the middle box takes all the height.
        if (!loading && error == null) {
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.border))
            // A closed thread gets a notice instead of the input, so no reply can be started from
            // here.
            if (isClosed) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    Text(
                        "该反馈已关闭,如有新问题请重新提交意见",
                        color = AppPalette.textMuted,
                        fontSize = 13.sp
                    )
                }
            } else {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier.weight(1f)
                            .clip(RoundedCornerShape(20.dp))
                            .background(AppPalette.inputBg)
                            .border(1.dp, AppPalette.border, RoundedCornerShape(20.dp))
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                    ) {
                        // The placeholder sits under the text field in the same Box and shows only
                        // while the reply is completely empty; a reply of spaces hides it yet
                        // still cannot be sent.
                        if (reply.isEmpty()) {
                            Text("继续补充…", color = AppPalette.textMuted, fontSize = 15.sp)
                        }
                        BasicTextField(
                            reply,
                            { reply = it },
                            Modifier.fillMaxWidth(),
                            textStyle = TextStyle(color = AppPalette.textPrimary, fontSize = 15.sp)
                        )
                    }
                    Spacer(Modifier.size(10.dp))
                    // Example: "  " is blank, so the button is grey and not clickable; "ok"
                    // enables it until a send starts.
                    val canSend = reply.isNotBlank() && !sending
                    Box(
                        Modifier.clip(RoundedCornerShape(20.dp))
                            .background(if (canSend) AppPalette.accent else AppPalette.border)
                            .clickable(enabled = canSend) {
                                // Set before launching so a second tap is refused at once;
                                // SendReplyJob resets it on success and on failure, and keeps the
                                // typed text when the send fails.
                                sending = true
                                scope.launch {
                                    SendReplyJob(repo, fbId, replyState, sendingState, reloadKeyState).run()
                                }
                            }
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label switches to an ellipsis while a send is in flight.
                        Text(
                            if (sending) "…" else "发送",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists the user's feedback threads with status badge, unread dot and a two-line preview; tapping
 * a card opens its detail.
 */
@Composable
fun FeedbackListScreen(nav: NavController) {
    if (!ensureLoggedIn(nav, "意见反馈")) return
    val repo = remember { LuopanRepository() }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    var items by remember { mutableStateOf<List<FeedbackDto>>(emptyList()) }

    // Keyed on Unit, so the list loads once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        loading = true
        error = null
        val result = repo.feedbackList()
        // Here success alone is enough: missing data gives an empty list, which the empty-state
        // branch shows, and writes 0 to FeedbackState.unreadCount.
        if (result.isSuccess) {
            items = result.data?.items ?: emptyList()
            FeedbackState.unreadCount = result.data?.unread ?: 0
        } else {
            val msg = result.message
            error = if (msg.isBlank()) "加载失败" else msg
        }
        loading = false
    }

    Column(Modifier.fillMaxSize()) {
        TopBar("意见反馈", "有问题/建议?和我们聊聊", nav.back, actions = null)
        // The submit button sits above every branch, so it stays usable while loading, after an
        // error and when there are no threads.
        Box(
            Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppPalette.accent)
                .clickable { nav.openFeedbackNew() }
                .padding(vertical = 13.dp),
            contentAlignment = Alignment.Center
        ) {
            Text("＋ 提交意见", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
        if (loading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppPalette.accent, strokeWidth = 2.dp)
            }
        } else if (error != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("加载失败:$error", color = AppPalette.accent, fontSize = 14.sp)
            }
        } else if (items.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    "还没有反馈,点上方「提交意见」开始",
                    color = AppPalette.textMuted,
                    fontSize = 14.sp
                )
            }
        } else {
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
            ) {
                for (item in items) {
                    Column(
                        Modifier.fillMaxWidth()
                            .padding(vertical = 6.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(AppPalette.cardBg)
                            .border(1.dp, AppPalette.cardBorder, RoundedCornerShape(14.dp))
                            .clickable { nav.openFeedbackDetail(item) }
                            .padding(14.dp)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Maps status to a colour: 已回复 uses success, 已关闭 muted, and anything
                            // else, including a blank status, warning.
                            val statusColor = when (item.status) {
                                "已回复" -> AppPalette.success
                                "已关闭" -> AppPalette.textMuted
                                else -> AppPalette.warning
                            }
                            // The badge background is the status colour at 12% alpha, so the text
                            // keeps full colour on a faint tint.
                            Box(
                                Modifier.clip(RoundedCornerShape(6.dp))
                                    .background(statusColor.copy(alpha = 0.12f))
                                    .padding(horizontal = 8.dp, vertical = 3.dp)
                            ) {
                                // A blank status is displayed as 待回复, matching the warning colour
                                // chosen for it above.
                                val statusText = item.status
                                Text(
                                    if (statusText.isBlank()) "待回复" else statusText,
                                    color = statusColor,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                            Spacer(Modifier.weight(1f))
                            // Unread marker
                            if (item.unread > 0) {
                                // An 8dp box with 4dp corners, half its size, renders as a round
                                // dot.
                                Box(
                                    Modifier.size(8.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(AppPalette.accent)
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        val contentText = item.content
                        // maxLines = 2 cuts long feedback to a preview; blank content gets a
                        // placeholder label instead of an empty line.
                        Text(
                            if (contentText.isBlank()) "(无内容)" else contentText,
                            color = AppPalette.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 2
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(item.time, color = AppPalette.textMuted, fontSize = 11.sp)
                    }
                }
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Returns true when the user is logged in; otherwise shows a login prompt
 * under a header with the given title and returns false.
 */
@Composable
fun ensureLoggedIn(nav: NavController, title: String): Boolean {
    // Returns true without emitting anything, so a logged-in caller draws its own screen from
    // scratch.
    if (nav.isLoggedIn) return true
    // Otherwise draws a full screen with header and login button and returns false; the caller
    // must then return at once so this prompt is the screen's only content.
    Column(Modifier.fillMaxSize()) {
        TopBar(title, onBack = nav.back, actions = null)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("登录后提交/查看意见反馈", color = AppPalette.textSecondary, fontSize = 15.sp)
                Box(
                    Modifier.clip(RoundedCornerShape(12.dp))
                        .background(AppPalette.accent)
                        .clickable { nav.openLogin() }
                        .padding(horizontal = 28.dp, vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "登录账号",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
    return false
}

/**
 * Form for new feedback with required content and optional contact, submitted through
 * SubmitFeedbackJob.
 */
@Composable
fun FeedbackSubmitScreen(nav: NavController) {
    if (!ensureLoggedIn(nav, "提交意见")) return
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Content, contact, submitting and error are kept as MutableState holders so SubmitFeedbackJob
    // can read the inputs and write the error and busy flag from its coroutine.
    val contentState = remember { mutableStateOf("") }
    var content by contentState
    val contactState = remember { mutableStateOf("") }
    var contact by contactState
    val submittingState = remember { mutableStateOf(false) }
    var submitting by submittingState
    val errState = remember { mutableStateOf<String?>(null) }
    var err by errState

    Column(Modifier.fillMaxSize().imePadding()) {
        TopBar("提交意见", onBack = nav.back, actions = null)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text("意见内容", color = AppPalette.textSecondary, fontSize = 13.sp)
            Spacer(Modifier.height(6.dp))
            // Fixed 140dp height; the text field inside is sized to fill the box.
            Box(
                Modifier.fillMaxWidth()
                    .height(140.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.inputBg)
                    .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
                    .padding(14.dp)
            ) {
                if (content.isEmpty()) {
                    Text(
                        "说说你遇到的问题或建议(≤2000字)…",
                        color = AppPalette.textMuted,
                        fontSize = 15.sp
                    )
                }
                BasicTextField(
                    content,
                    { content = it },
                    Modifier.fillMaxSize(),
                    textStyle = TextStyle(color = AppPalette.textPrimary, fontSize = 15.sp)
                )
            }
            Spacer(Modifier.height(16.dp))
            Text("联系方式(选填)", color = AppPalette.textSecondary, fontSize = 13.sp)
            Spacer(Modifier.height(6.dp))
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.inputBg)
                    .border(1.dp, AppPalette.border, RoundedCornerShape(12.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                if (contact.isEmpty()) {
                    Text(
                        "微信 / 手机号(方便回访,≤64字)",
                        color = AppPalette.textMuted,
                        fontSize = 15.sp
                    )
                }
                // singleLine keeps contact on one line, unlike the multi-line content field.
                BasicTextField(
                    contact,
                    { contact = it },
                    Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppPalette.textPrimary, fontSize = 15.sp),
                    singleLine = true
                )
            }
            // err holds the last submit failure and is cleared at the start of each new attempt.
            if (err != null) {
                Spacer(Modifier.height(12.dp))
                Text(err!!, color = AppPalette.accent, fontSize = 13.sp)
            }
            Spacer(Modifier.height(20.dp))
            // Only content is required; contact may stay empty, while content of only spaces or
            // newlines keeps the button disabled.
            val canSubmit = content.isNotBlank() && !submitting
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (canSubmit) AppPalette.accent else AppPalette.border)
                    .clickable(enabled = canSubmit) {
                        // Both are set before the coroutine starts, so a repeat tap is refused at
                        // once and an old error disappears; on failure SubmitFeedbackJob sets the
                        // new message and re-enables the button, on success it pops the screen.
                        submitting = true
                        err = null
                        scope.launch {
                            SubmitFeedbackJob(repo, nav, contentState, contactState, errState, submittingState).run()
                        }
                    }
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (submitting) "提交中…" else "提交",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
