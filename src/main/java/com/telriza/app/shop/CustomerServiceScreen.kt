/*
 * Builds a customer-service chat screen in Compose that loads agent settings, the user's profile
 * and message history from LuopanRepository, then keeps polling for newer messages. All message
 * state lives in remembered Compose state inside CustomerServiceScreen. Both the poll loop and the
 * send button pass server replies through its local appendMessages, which drops ids already shown
 * and advances lastId, so the next poll only asks for later messages. RenderMessage draws one row
 * per message and picks side, bubble shape and avatar from the message role. WeChatIcon draws the
 * header button's icon through two DrawScope helpers that scale a 24-unit grid to the canvas.
 */
package com.telriza.app.shop

import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Delay in milliseconds before the first poll and between later polls; each poll is one csMessages
 * request, so lowering this raises request volume in proportion.
 */
private const val CS_POLL_INTERVAL_MS = 2500L

/**
 * Top-level vals are initialized once, so the background color is read from AppColors a single
 * time and not on each recomposition.
 */
private val CS_BG = AppColors.background
private val CS_INK = Color(0xFF1F1A18)
private val CS_INK3 = Color(0xFF7A7268)
private val CS_TIME = Color(0xFFA8A095)
private val CS_BACK = Color(0xFF4A4239)
private val CS_ONLINE = Color(0xFF07C160)
private val CS_BUB_BORDER = Color(0xFFE7DEC9)
private val CS_INBAR_BORDER = Color(0xFFEFE8D8)
private val CS_WX_GRAD = Brush.linearGradient(listOf(Color(0xFF12CE6C), Color(0xFF07B057)))
private val CS_AV_GRAD = Brush.linearGradient(listOf(Color(0xFF357A5B), Color(0xFF204736)))
private val CS_ME_AV_GRAD = Brush.linearGradient(listOf(Color(0xFFD05C31), Color(0xFFB0461F)))
/**
 * Also used as the enabled fill of the send button, so the user's own bubbles and the send button
 * share this gradient.
 */
private val CS_ME_BUB_GRAD = Brush.linearGradient(listOf(Color(0xFFD05C31), Color(0xFFBF4E24)))

/**
 * Formats message times as month-day hour:minute in the device's default time zone; one instance
 * is shared by every RenderMessage call.
 */
private val csTimeFmt = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

/**
 * 客服聊天:进来先拉客服配置、个人资料和历史消息,之后按 lastId 每 [CS_POLL_INTERVAL_MS] 毫秒增量轮询新消息。
 */
@Composable
fun CustomerServiceScreen(onBack: () -> Unit) {
    // Every piece of chat state below is remembered only for the life of this composition, so
    // leaving the screen discards messages and lastId, and the next visit reloads from id 0.
    val context = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    var messages by remember { mutableStateOf(emptyList<CsMessage>()) }
    // Highest message id seen so far and the cursor for incremental polling; the initial load sets
    // it outright, and afterwards appendMessages only moves it forward.
    var lastId by remember { mutableStateOf(0L) }
    var input by remember { mutableStateOf("") }
    var config by remember { mutableStateOf<CsConfig?>(null) }
    var loading by remember { mutableStateOf(true) }
    var loadError by remember { mutableStateOf<String?>(null) }
    var sending by remember { mutableStateOf(false) }
    var mePhone by remember { mutableStateOf("") }
    // Starts from the session avatar; the profile avatar is used only when this is blank.
    var meAvatar by remember { mutableStateOf(UserSession.avatar()) }

    // 自己的显示名:11 位手机号只露尾号,没有登录名时退回资料里的手机号
    val sessionName = UserSession.phone()
    // Example: a session phone of "10000000123" is eleven digits and becomes "尾号0123". A blank
    // session name falls back to the last four characters of the profile phone, or to "我" when
    // that phone is shorter than four. Anything else is shown as is, and the name is recomputed
    // once mePhone arrives.
    val meName = when {
        sessionName.length == 11 && sessionName.all { it.isDigit() } -> "尾号" + sessionName.takeLast(4)
        sessionName.isBlank() -> if (mePhone.length >= 4) "尾号" + mePhone.takeLast(4) else "我"
        else -> sessionName
    }

    // 只追加还没有的消息,并滚到最底部
    fun appendMessages(incoming: List<CsMessage>) {
        if (incoming.isEmpty()) return
        // Ids already on screen are collected so that a message returned both by sendCsMessage and
        // by a later poll appears once. Example: with ids 1, 2, 3 shown and incoming 3, 4, only 4
        // is fresh, lastId becomes 4 and the list scrolls to index 3.
        val known = HashSet<Long>()
        for (m in messages) known.add(m.id)
        val fresh = incoming.filter { !known.contains(it.id) }
        if (fresh.isEmpty()) return
        messages = messages + fresh
        // maxOf keeps lastId from moving backward when every fresh id is lower than the current
        // cursor.
        lastId = maxOf(lastId, fresh.maxOf { it.id })
        // animateScrollToItem suspends, so it is launched on the remembered scope; messages
        // already holds the new list here, so size minus one is the newly last item.
        scope.launch { listState.animateScrollToItem(messages.size - 1) }
    }

    // Runs once when the screen enters: it fetches the config, then the profile, then the full
    // history from id 0, each awaited in turn. A failed config or a missing profile is ignored,
    // and only a failed history request sets loadError.
    LaunchedEffect(Unit) {
        loading = true
        loadError = null
        val cfg = repo.csConfig()
        if (cfg.isSuccess) {
            config = cfg.data
        }
        // The profile result's success flag is not checked; only non-null data is used.
        val profile = repo.memberProfile().data
        if (profile != null) {
            mePhone = profile.phone ?: ""
            if (meAvatar.isBlank()) {
                meAvatar = profile.avatar ?: ""
            }
        }
        val res = repo.csMessages(0L)
        if (res.isSuccess) {
            val list = res.data?.messages ?: emptyList()
            // The initial load replaces the list outright instead of going through appendMessages,
            // so it does not auto-scroll, and lastId becomes the largest id or 0 for an empty
            // history.
            messages = list
            lastId = list.maxOfOrNull { it.id } ?: 0L
        } else {
            val msg = res.message
            // A blank server message is replaced with a generic failure text so the error view
            // always shows some reason.
            loadError = if (msg.isBlank()) "加载失败" else msg
        }
        loading = false
    }

    // Polling runs in its own effect, alongside the first load, and starts after one interval.
    // Each pass reads the current lastId state, and failed polls are skipped silently. The loop
    // ends when the screen leaves composition, because LaunchedEffect cancels its coroutine at the
    // delay.
    LaunchedEffect(Unit) {
        delay(CS_POLL_INTERVAL_MS)
        while (true) {
            val res = repo.csMessages(lastId)
            if (res.isSuccess) {
                appendMessages(res.data?.messages ?: emptyList())
            }
            delay(CS_POLL_INTERVAL_MS)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CS_BG)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 14.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clickable { onBack() },
                contentAlignment = Alignment.Center,
            ) {
                Text("‹", color = CS_BACK, fontSize = 28.sp)
            }
            Spacer(Modifier.size(4.dp))
            Text("联系客服", color = CS_INK, fontSize = 19.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.size(5.dp))
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(CS_ONLINE),
            )
            // The weighted spacer takes all remaining width, pushing the WeChat button to the
            // right edge.
            Spacer(Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(CS_WX_GRAD)
                    .clickable {
                        // getLaunchIntentForPackage returns null when no launchable app with that
                        // package is installed; in that case the user only gets a toast hint.
                        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                        if (intent != null) {
                            context.startActivity(intent)
                        } else {
                            Toast.makeText(context, "请打开微信扫码添加客服", Toast.LENGTH_SHORT).show()
                        }
                    }
                    .padding(start = 13.dp, top = 9.dp, end = 15.dp, bottom = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WeChatIcon(17.dp)
                Spacer(Modifier.size(6.dp))
                Text("加客服微信", color = Color.White, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold)
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(CS_INBAR_BORDER),
        )

        // Branch order decides what shows: the spinner wins while loading, then the error view
        // whenever loadError is set regardless of messages, and the empty prompt only after a
        // successful load with no history.
        when {
            loading -> Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = CS_BACK, strokeWidth = 2.dp)
            }
            loadError != null -> Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text("加载失败:" + loadError, color = Color(0xFFD05C31), fontSize = 14.sp)
            }
            messages.isEmpty() -> Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Text("说说您的问题,客服会尽快回复", color = CS_TIME, fontSize = 13.sp)
            }
            else -> LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 14.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Items are keyed by message id, which appendMessages keeps unique among appended
                // messages, so Compose keeps row identity stable as new messages arrive at the
                // end.
                items(messages, key = { it.id }) { message ->
                    RenderMessage(message, config?.agentName ?: "", meName, meAvatar)
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(CS_INBAR_BORDER),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(CS_BG)
                .navigationBarsPadding()
                .padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color.White)
                    .border(1.dp, CS_BUB_BORDER, RoundedCornerShape(22.dp))
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The placeholder sits under the text field in the same Box and disappears once
                // any character is typed, even a space.
                if (input.isEmpty()) {
                    Text("说说你想咨询的问题…", color = CS_TIME, fontSize = 14.sp)
                }
                BasicTextField(
                    value = input,
                    onValueChange = { input = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = CS_INK, fontSize = 14.sp),
                )
            }
            Spacer(Modifier.size(10.dp))
            // Whitespace-only input and an in-flight send both disable the button, which also
            // switches it to the paler gradient.
            val canSend = input.isNotBlank() && !sending
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(
                        if (canSend) CS_ME_BUB_GRAD
                        else Brush.linearGradient(listOf(Color(0xFFE7BBA6), Color(0xFFE0A98F)))
                    )
                    .clickable(enabled = canSend) {
                        // The trimmed text is captured before launching, so later edits do not
                        // change what is sent. sending is set synchronously, so the next
                        // recomposition disables the button before the request returns.
                        val text = input.trim()
                        sending = true
                        scope.launch {
                            val res = repo.sendCsMessage(text)
                            // sending is cleared before the result is checked, so the button
                            // re-enables on both outcomes. On failure the input is kept so the
                            // user can retry, and on success the returned messages go through the
                            // same dedup as polling.
                            sending = false
                            if (res.isSuccess) {
                                input = ""
                                appendMessages(res.data?.messages ?: emptyList())
                            } else {
                                Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    if (sending) "…" else "↑",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

/**
 * Draws one chat row. Messages whose role is "u2c" are the user's: aligned right, with the avatar
 * after the bubble. Every other role is treated as the agent: aligned left, with a fixed "客"
 * avatar before the bubble.
 */
@Composable
fun RenderMessage(
    message: CsMessage,
    agentName: String,
    meName: String,
    meAvatar: String,
) {
    val isMine = message.role == "u2c"
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (!isMine) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(CS_AV_GRAD),
                contentAlignment = Alignment.Center,
            ) {
                Text("客", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.size(8.dp))
        }
        Column(horizontalAlignment = if (isMine) Alignment.End else Alignment.Start) {
            // 客服名为空或带英文字母时统一显示默认客服名
            val senderName = message.senderName
            // Example: a senderName of "小王" is shown as is, while "Agent1" or a blank name becomes
            // the configured agent name, or "示例客服" when that is blank; only ASCII Latin letters
            // trigger the fallback.
            val agentLabel =
                if (senderName.isBlank() || senderName.any { it in 'a'..'z' || it in 'A'..'Z' }) agentName.ifBlank { "示例客服" }
                else senderName
            Text(
                if (isMine) meName else agentLabel,
                modifier = Modifier.padding(horizontal = 2.dp),
                color = CS_INK3,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.size(2.dp))
            // Corner order is topStart, topEnd, bottomEnd, bottomStart, so the small 5dp corner is
            // the top corner nearest the sender's avatar.
            val bubbleShape =
                if (isMine) RoundedCornerShape(16.dp, 5.dp, 16.dp, 16.dp)
                else RoundedCornerShape(5.dp, 16.dp, 16.dp, 16.dp)
            // Clipping comes before the background and the border reuses bubbleShape, so fill and
            // outline follow the same uneven corners; width is capped at 250dp and longer text
            // wraps.
            Box(
                modifier = Modifier
                    .widthIn(max = 250.dp)
                    .clip(bubbleShape)
                    .then(
                        if (isMine) Modifier.background(CS_ME_BUB_GRAD)
                        else Modifier
                            .background(Color.White)
                            .border(1.dp, CS_BUB_BORDER, bubbleShape)
                    )
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(message.content, color = if (isMine) Color.White else CS_INK, fontSize = 14.5.sp)
            }
            Spacer(Modifier.size(2.dp))
            val createdAt = message.createdAt
            val time =
                if (createdAt > 0L) runCatching { csTimeFmt.format(Date(createdAt * 1000)) }.getOrDefault("")
                else ""
            Text(
                time,
                modifier = Modifier.padding(horizontal = 5.dp),
                color = CS_TIME,
                fontSize = 10.sp,
            )
        }
        if (isMine) {
            Spacer(Modifier.size(8.dp))
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(CS_ME_AV_GRAD),
                contentAlignment = Alignment.Center,
            ) {
                // A blank avatar URL shows the "我" fallback; otherwise Coil loads the image and
                // crops it into the same rounded square as the background.
                if (meAvatar.isNotBlank()) {
                    AsyncImage(
                        model = meAvatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(34.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Text("我", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }
}

/** 微信按钮里的气泡图标,按 24 格坐标缩放绘制。 */
@Composable
fun WeChatIcon(
    iconSize: Dp,
    bubbleColor: Color = Color.White,
    eyeColor: Color = Color(0xFF0FC163),
) {
    Canvas(modifier = Modifier.size(iconSize)) {
        // Only the width is used because Modifier.size makes the canvas square. For a 48px canvas
        // the scale is 2, so the first oval, centered at (9, 9.5) with radii (8, 6.5), gets
        // topLeft (2, 6) and size 32 by 26.
        val scale = this.size.width / 24f
        drawScaledOval(scale, 9f, 9.5f, 8f, 6.5f, bubbleColor)
        // Shapes are painted in call order, so each pair of eye dots is drawn right after the
        // bubble it sits on and stays visible on top of it.
        drawScaledTriangle(scale, 4f to 14f, 3f to 19f, 8.5f to 15.5f, bubbleColor)
        drawScaledOval(scale, 6.3f, 7.6f, 1.1f, 1.1f, eyeColor)
        drawScaledOval(scale, 11.7f, 7.6f, 1.1f, 1.1f, eyeColor)
        drawScaledOval(scale, 16.5f, 15f, 6.5f, 5.3f, bubbleColor)
        drawScaledTriangle(scale, 19.5f to 18.5f, 21f to 22f, 16f to 20f, bubbleColor)
        drawScaledOval(scale, 14.3f, 14f, 0.9f, 0.9f, eyeColor)
        drawScaledOval(scale, 18.7f, 14f, 0.9f, 0.9f, eyeColor)
    }
}

/** 以 (cx, cy) 为中心、半径 (rx, ry) 画椭圆,坐标都乘以 scale。 */
fun DrawScope.drawScaledOval(
    scale: Float,
    cx: Float,
    cy: Float,
    rx: Float,
    ry: Float,
    color: Color,
) {
    // Converts center and radii into the bounding box drawOval expects: topLeft is center minus
    // radius and size is twice the radius, all multiplied by scale.
    drawOval(
        color = color,
        topLeft = Offset((cx - rx) * scale, (cy - ry) * scale),
        size = Size(2 * rx * scale, 2 * ry * scale),
    )
}

/** 画一个三个顶点都乘以 scale 的实心三角形。 */
fun DrawScope.drawScaledTriangle(
    scale: Float,
    p1: Pair<Float, Float>,
    p2: Pair<Float, Float>,
    p3: Pair<Float, Float>,
    color: Color,
) {
    // close() adds the edge from the third vertex back to the first, and drawPath fills the
    // enclosed area by default.
    val path = Path()
    path.moveTo(p1.first * scale, p1.second * scale)
    path.lineTo(p2.first * scale, p2.second * scale)
    path.lineTo(p3.first * scale, p3.second * scale)
    path.close()
    drawPath(path, color)
}
