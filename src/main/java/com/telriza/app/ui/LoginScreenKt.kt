/*
 * Builds the login screen as one composable made of three full-size, white-background blocks: the
 * SMS form with a bottom WeChatAuth entry, then a phone-binding form emitted when WeChatAuth
 * returns NeedBind, then a document page emitted when completedProfile holds a title and address.
 * All three blocks read and write the same remembered phone, code, resendCountdown and agreement
 * state. The SMS and binding forms call LoginViewModel, whose busy, error and isLoggedIn values
 * come back through vm.state. One LaunchedEffect calls onLoggedIn once isLoggedIn becomes true,
 * and another counts the resend timer down once per second.
 */
@file:JvmName("LoginScreenKt")
package com.telriza.app.ui

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.wechat.WeChatAuth
import com.telriza.app.wechat.WeChatLoginResult
import kotlinx.coroutines.delay

/**
 * 登录页：短信登录 + 微信登录；微信首次登录时切到绑定手机号页，协议链接在内置 WebView 中打开。
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoginScreen(
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
    vm: LoginViewModel = viewModel(),
) {
    // Each new value emitted by vm.state recomposes the screen, which is how busy, error and
    // isLoggedIn reach the buttons, the error text and the login effect below.
    val state by vm.state.collectAsState()
    val context = LocalContext.current

    // These values live only in this composition through remember, so they reset whenever the
    // screen leaves the composition. They are shared by the SMS form and the binding form.
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    var agreed by remember { mutableStateOf(false) }
    // 当前打开的网页（标题, 地址）
    var completedProfile by remember { mutableStateOf<Pair<String, String>?>(null) }
    // Zero means the send-code text is clickable. A send sets it to 60, and the effect below
    // lowers it to zero.
    var resendCountdown by remember { mutableStateOf(0) }
    // 微信首次登录时需要绑定手机号
    var wechatBind by remember { mutableStateOf<WeChatLoginResult.NeedBind?>(null) }
    // Set to "sms" or "wechat" just before each login attempt starts.
    var loginMode by remember { mutableStateOf("sms") }

    // Keyed on isLoggedIn, so the effect restarts whenever that flag changes. It also fires on
    // first composition if the state already reports a login.
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn) onLoggedIn()
    }
    // Each decrement changes the key and restarts this effect. For example, after a send sets 60,
    // it waits one second and writes 59, restarts, and so on until 0, where the body does nothing.
    // Writing 0 from elsewhere cancels a pending delay because the key changes.
    LaunchedEffect(resendCountdown) {
        if (resendCountdown > 0) {
            delay(1000)
            resendCountdown -= 1
        }
    }

    // Used only by the SMS login button. The bind button reads state.busy directly.
    val enabled = !state.busy
    // 按系统字体缩放调整控件高度和标题位置
    val metrics = LocalDensity.current
    // There are two thresholds. Above 1.0, input rows and buttons switch from a fixed 52dp to a
    // 52dp minimum so larger text is not clipped. Above 1.15, the top and bottom spacing shrinks.
    // For example, a fontScale of 1.1 gets only the first change, while 1.2 gets both.
    val isScaledFont = metrics.fontScale > 1f
    val isLargeScreen = metrics.fontScale > 1.15f
    // Converting dp to sp divides by fontScale, so these glyphs keep a fixed on-screen size. At
    // fontScale 1.3, 22dp becomes about 16.9sp, which renders back at 22dp.
    val logoSize = with(metrics) { 22.dp.toSp() }
    val arrowSize = with(metrics) { 11.dp.toSp() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding(),
    ) {
        // The top-right close button leaves the login screen through onBack.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(20.dp)
                .size(34.dp)
                .clickable { onBack() },
            contentAlignment = Alignment.Center,
        ) {
            CloseIcon(UiColors.secondary, Modifier.size(28.dp))
        }
        // The weight(1f) on the scrolling column gives it all height left over, which keeps the
        // WeChatAuth row pinned at the bottom.
        Column(Modifier.fillMaxSize()) {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(horizontal = 28.dp),
            ) {
                Spacer(Modifier.height(if (isLargeScreen) 36.dp else 90.dp))
                Text(
                    "欢迎登录\n中观罗盘",
                    color = Color(0xFF222222),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 42.sp,
                )
                Spacer(Modifier.height(12.dp))
                Box(
                    Modifier
                        .width(80.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(UiColors.accent),
                )
                Spacer(Modifier.height(if (isLargeScreen) 28.dp else 56.dp))
                // Input keeps digits only and at most 11 of them. For example, pasting "+86
                // 13800138000" leaves "86138001380".
                InputRow(isScaledFont) {
                    CreateCharacter(
                        value = phone,
                        onValueChange = { v -> phone = v.filter { it.isDigit() }.take(11) },
                        hint = "手机号",
                        keyboardType = KeyboardType.Phone,
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The code field keeps at most 6 digits. The send-code text shares its row and
                // takes only its natural width.
                InputRow(isScaledFont) {
                    CreateCharacter(
                        value = code,
                        onValueChange = { v -> code = v.filter { it.isDigit() }.take(6) },
                        hint = "验证码",
                        keyboardType = KeyboardType.Number,
                    )
                    // The text is not clickable while the countdown runs. The only check is that
                    // the phone has exactly 11 digits, and the countdown starts right after
                    // sendCode is called, whatever that call later reports.
                    Text(
                        if (resendCountdown > 0) "${resendCountdown}s" else "发送验证码",
                        modifier = Modifier.clickable(enabled = resendCountdown == 0) {
                            if (phone.length != 11) {
                                showToast(context, "请输入正确的手机号")
                            } else {
                                vm.sendCode(phone)
                                resendCountdown = 60
                            }
                        },
                        color = UiColors.accent,
                        fontSize = 14.sp,
                    )
                }
                Spacer(Modifier.height(18.dp))
                Row(verticalAlignment = Alignment.Top) {
                    // A hand-drawn checkbox: tapping toggles agreed, which controls fill, border
                    // and the check mark.
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(if (agreed) UiColors.accent else Color.White)
                            .border(1.dp, if (agreed) UiColors.accent else UiColors.hint, RoundedCornerShape(3.dp))
                            .clickable { agreed = !agreed },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (agreed) {
                            Text("✓", color = Color.White, fontSize = arrowSize)
                        }
                    }
                    Spacer(Modifier.width(8.dp))
                    FlowRow(verticalArrangement = Arrangement.Center) {
                        Text("阅读并同意", color = UiColors.hint, fontSize = 12.sp)
                        Text(
                            "《用户协议》",
                            modifier = Modifier.clickable {
                                // Setting completedProfile to a title and address pair is what
                                // opens the document page block at the end of this function.
                                completedProfile = "用户协议" to "https://app.example/agreement.html"
                            },
                            color = UiColors.accent,
                            fontSize = 12.sp,
                        )
                        Text("与", color = UiColors.hint, fontSize = 12.sp)
                        Text(
                            "《隐私政策》",
                            modifier = Modifier.clickable {
                                completedProfile = "隐私政策" to "https://app.example/privacy.html"
                            },
                            color = UiColors.accent,
                            fontSize = 12.sp,
                        )
                    }
                }
                Spacer(Modifier.height(28.dp))
                // Agreement is checked at click time rather than through enabled. The phone and
                // code go to loginByPhone without local checks, and success arrives through the
                // isLoggedIn effect.
                Button(
                    onClick = {
                        if (!agreed) {
                            showToast(context, "请先阅读并同意用户协议与隐私政策")
                        } else {
                            loginMode = "sms"
                            vm.loginByPhone(phone, code)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (isScaledFont) Modifier.heightIn(min = 52.dp) else Modifier.height(52.dp)),
                    enabled = enabled,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = UiColors.accent,
                        disabledContainerColor = UiColors.accent.copy(alpha = 0.55f),
                    ),
                ) {
                    Text(
                        if (state.busy) "登录中..." else "登录",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // Any non-empty error from the view model is shown under the button.
                if (state.error.length > 0) {
                    Spacer(Modifier.height(12.dp))
                    Text(state.error, color = UiColors.accent, fontSize = 13.sp)
                }
                Spacer(Modifier.height(24.dp))
            }
            // 底部微信登录入口
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .padding(bottom = if (isLargeScreen) 24.dp else 56.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative hairlines on both sides of the round WeChatAuth button.
                Box(
                    Modifier
                        .width(90.dp)
                        .height(1.dp)
                        .background(UiColors.hairline),
                )
                // This entry also requires agreement. The callback branches on the result:
                // NeedBind opens the binding form, and any other result calls onLoggedIn directly
                // without going through the view model.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .size(54.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF2DC100))
                        .clickable {
                            if (!agreed) {
                                showToast(context, "请先阅读并同意用户协议与隐私政策")
                            } else {
                                loginMode = "wechat"
                                WeChatAuth.startLogin(context) { result ->
                                    if (result is WeChatLoginResult.NeedBind) {
                                        // Clears the SMS form input and timer so the binding form
                                        // starts with empty fields and a clickable send-code text.
                                        // Setting wechatBind last is what shows the binding block.
                                        phone = ""
                                        code = ""
                                        resendCountdown = 0
                                        wechatBind = result
                                    } else {
                                        onLoggedIn()
                                    }
                                }
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("微", color = Color.White, fontSize = logoSize, fontWeight = FontWeight.Bold)
                }
                Box(
                    Modifier
                        .width(90.dp)
                        .height(1.dp)
                        .background(UiColors.hairline),
                )
            }
        }
    }

    // 微信首次登录：绑定手机号页
    val bind = wechatBind
    // The binding block exists only while wechatBind is non-null. Its BackHandler is registered
    // only while it is composed. If the document page is opened from here, the page's handler is
    // added later and takes back presses first, so back closes the page before the binding form.
    if (bind != null) {
        BackHandler { wechatBind = null }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding(),
        ) {
            // Closing clears only wechatBind. The phone and code typed here stay in the shared
            // state and show up in the SMS form.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(20.dp)
                    .size(34.dp)
                    .clickable { wechatBind = null },
                contentAlignment = Alignment.Center,
            ) {
                CloseIcon(UiColors.secondary, Modifier.size(28.dp))
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 28.dp),
            ) {
                Spacer(Modifier.height(if (isLargeScreen) 36.dp else 90.dp))
                Text(
                    "绑定手机号\n完成微信登录",
                    color = Color(0xFF222222),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 42.sp,
                )
                Spacer(Modifier.height(12.dp))
                Box(
                    Modifier
                        .width(80.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(UiColors.accent),
                )
                Spacer(Modifier.height(20.dp))
                // A blank nickName gives an empty string. Otherwise the name is wrapped in corner
                // brackets inside the prompt.
                val defaultBindTitle0 = if (bind.nickName.isNotBlank()) "「${bind.nickName}」" else ""
                Text(
                    "微信${defaultBindTitle0}首次登录,请绑定手机号(老用户用原手机号即回原账号)",
                    color = UiColors.secondary,
                    fontSize = 13.sp,
                )
                Spacer(Modifier.height(24.dp))
                // Same filters and remembered state as the SMS form. A countdown started here
                // keeps running after the binding form closes.
                InputRow(isScaledFont) {
                    CreateCharacter(
                        value = phone,
                        onValueChange = { v -> phone = v.filter { it.isDigit() }.take(11) },
                        hint = "手机号",
                        keyboardType = KeyboardType.Phone,
                    )
                }
                Spacer(Modifier.height(8.dp))
                InputRow(isScaledFont) {
                    CreateCharacter(
                        value = code,
                        onValueChange = { v -> code = v.filter { it.isDigit() }.take(6) },
                        hint = "验证码",
                        keyboardType = KeyboardType.Number,
                    )
                    Text(
                        if (resendCountdown > 0) "${resendCountdown}s" else "发送验证码",
                        modifier = Modifier.clickable(enabled = resendCountdown == 0) {
                            if (phone.length != 11) {
                                showToast(context, "请输入正确的手机号")
                            } else {
                                vm.sendCode(phone)
                                resendCountdown = 60
                            }
                        },
                        color = UiColors.accent,
                        fontSize = 14.sp,
                    )
                }
                Spacer(Modifier.height(28.dp))
                // Sends the NeedBind result with the typed phone and code. This form has no
                // checkbox, because agreement was required before WeChatAuth.startLogin. A
                // successful bind reaches onLoggedIn through the isLoggedIn effect.
                Button(
                    onClick = { vm.bindPhone(bind, phone, code) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (isScaledFont) Modifier.heightIn(min = 52.dp) else Modifier.height(52.dp)),
                    enabled = !state.busy,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = UiColors.accent,
                        disabledContainerColor = UiColors.accent.copy(alpha = 0.55f),
                    ),
                ) {
                    Text(
                        if (state.busy) "绑定中..." else "绑定并登录",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(Modifier.height(14.dp))
                // Only the document links appear here, with no agreement toggle.
                FlowRow(verticalArrangement = Arrangement.Center) {
                    Text("阅读并同意", color = UiColors.hint, fontSize = 12.sp)
                    Text(
                        "《用户协议》",
                        modifier = Modifier.clickable {
                            completedProfile = "用户协议" to "https://app.example/agreement.html"
                        },
                        color = UiColors.accent,
                        fontSize = 12.sp,
                    )
                    Text("与", color = UiColors.hint, fontSize = 12.sp)
                    Text(
                        "《隐私政策》",
                        modifier = Modifier.clickable {
                            completedProfile = "隐私政策" to "https://app.example/privacy.html"
                        },
                        color = UiColors.accent,
                        fontSize = 12.sp,
                    )
                }
                if (state.error.length > 0) {
                    Spacer(Modifier.height(12.dp))
                    Text(state.error, color = UiColors.accent, fontSize = 13.sp)
                }
                Spacer(Modifier.height(32.dp))
            }
        }
    }

    // 协议网页页
    val page = completedProfile
    // The document page is emitted last, after both forms. Both its BackHandler and the back text
    // clear completedProfile to dismiss it.
    if (page != null) {
        // Destructures the pair into the header title and the address to load.
        val (title, url) = page
        BackHandler { completedProfile = null }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding(),
        ) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "‹ 返回",
                        modifier = Modifier.clickable { completedProfile = null },
                        color = UiColors.accent,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(Modifier.width(14.dp))
                    Text(
                        title,
                        color = Color(0xFF222222),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(UiColors.hairline),
                )
                // The factory creates the WebView once for as long as the page stays composed.
                // Setting a WebViewClient keeps navigation inside this view. The update lambda
                // loads the current address into it.
                AndroidView(
                    factory = { ctx -> WebView(ctx).apply { webViewClient = WebViewClient() } },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    update = { it.loadUrl(url) },
                )
            }
        }
    }
}

/**
 * The RowScope receiver allows weight(1f), so the field takes all row width left beside any
 * sibling such as the send-code text. Transparent container and indicator colors leave InputRow's
 * hairline as the only underline.
 */
@Composable
fun RowScope.CreateCharacter(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardType: KeyboardType,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.weight(1f),
        placeholder = { Text(hint, color = UiColors.hint, fontSize = 16.sp) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Shows a short toast; every validation message on this screen goes through it.
 */
fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Draws an X as two rounded diagonals inset by a quarter of the shorter side. For a 28-pixel
 * square, inset is 7 and stroke about 2.33, with lines from (7,7) to (21,21) and from (21,7) to
 * (7,21).
 */
@Composable
fun CloseIcon(color: Color, modifier: Modifier) {
    Canvas(modifier) {
        val inset = size.minDimension / 4f
        val stroke = size.minDimension / 12f
        drawLine(
            color,
            Offset(inset, inset),
            Offset(size.width - inset, size.height - inset),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
        )
        drawLine(
            color,
            Offset(size.width - inset, inset),
            Offset(inset, size.height - inset),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
        )
    }
}

// 输入行：内容行 + 底部 1dp 分隔线
@Composable
fun InputRow(isScaledFont: Boolean, content: @Composable RowScope.() -> Unit) {
    // The row is a fixed 52dp at normal font scale and a 52dp minimum when text is scaled, so
    // content can grow taller. A 1dp hairline below acts as the field underline.
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .then(if (isScaledFont) Modifier.heightIn(min = 52.dp) else Modifier.height(52.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
        Box(
            Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
                .background(UiColors.hairline, RectangleShape),
        )
    }
}
