/*
 * Renders the member profile screen and the phone-number change screen, and prepares avatar images
 * for upload. ProfileScreen loads MemberInfo through LuopanRepository, shows avatar, name, phone
 * and bio, and opens overlays (avatar source sheet, nickname and bio EditDialog) driven by boolean
 * state flags. An avatar picked from the gallery or the camera goes through loadAvatarBytes, which
 * checks size and format, subsamples, downscales and re-encodes it as JPEG, then uploadAvatar
 * sends the bytes and patches the avatar URL into local state. PhoneChangeScreen sends an SMS code
 * to the new number with a 60-second resend countdown, then submits the change through
 * AuthService.
 */
package com.telriza.app.ui2

import app.data.LoginSession as AccountStore
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telriza.app.auth.AuthService
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfoDto as MemberInfo
import com.telriza.app.ui.rememberCameraCapture
import kotlinx.coroutines.delay
import com.telriza.app.screens.navigate
import com.telriza.app.v4.V4Nav
import com.telriza.app.v4.onBack
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

// ────────── ProfileScreen / PhoneChangeScreen ──────────

private val AVATAR_MIME_OK = setOf("image/jpeg", "image/png", "image/heic", "image/heif", "image/webp")
/**
 * Compared against the descriptor length before any decoding: 8 * 1024 * 1024 = 8,388,608 bytes,
 * so a 9,000,000-byte file is rejected while an 8,000,000-byte one passes.
 */
private const val AVATAR_MAX_BYTES = 8 * 1024 * 1024
/**
 * Longest edge, in pixels, that downscaleBitmap leaves on the bitmap that is finally compressed
 * and uploaded.
 */
private const val AVATAR_MAX_EDGE = 1024

/** 卡片内两行之间的分隔线。 */
@Composable
private fun RowDivider() {
    // A 1.dp bar spanning the parent's width, placed between SettingRow entries and between
    // AvatarSourceSheet options.
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
}

/** 带占位文字的单个输入框。 */
@Composable
private fun ProfileInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType,
) {
    // Input wrapper: rounded, bordered box whose padding is the only inset around the text field.
    Box(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.inputBg)
            .border(1.dp, AppColors.lineStrong, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 11.dp),
    ) {
        // The placeholder sits under the text field in the same Box and is composed only while
        // value is empty, so it disappears with the first character.
        if (value.isEmpty()) {
            Text(placeholder, color = AppColors.inkFaint, fontSize = 15.sp)
        }
        // Text is shown exactly as passed in; any filtering or length limit must happen in the
        // caller's onValueChange, as PhoneChangeScreen does with digits only.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = AppColors.ink, fontSize = 15.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        )
    }
}

/** 头像来源菜单:拍照 / 从相册选择 / 取消。 */
@Composable
private fun AvatarSourceSheet(
    onTakePhoto: () -> Unit,
    onPickGallery: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Full-screen dimmed backdrop; a tap on it calls onDismiss, the same callback as the cancel
    // entry.
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier
                .fillMaxWidth(0.78f)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.surface)
                .clickable(enabled = false) {}
                .padding(vertical = 6.dp),
        ) {
            // The sheet does not close itself; each callback passed in by the caller must clear
            // its own visibility flag.
            Text(
                "拍照",
                Modifier.fillMaxWidth().clickable(onClick = onTakePhoto).padding(vertical = 14.dp),
                color = AppColors.ink,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            RowDivider()
            Text(
                "从相册选择",
                Modifier.fillMaxWidth().clickable(onClick = onPickGallery).padding(vertical = 14.dp),
                color = AppColors.ink,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            RowDivider()
            Text(
                "取消",
                Modifier.fillMaxWidth().clickable(onClick = onDismiss).padding(vertical = 14.dp),
                color = AppColors.inkMid,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/** 整行可点的设置项:标签 + 值 + 箭头 ›。 */
@Composable
private fun SettingRow(
    label: String,
    value: String,
    dimValue: Boolean = false,
    monoValue: Boolean = false,
    onClick: () -> Unit,
) {
    // The whole row is the click target, not just the arrow or the value.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = AppColors.ink, fontSize = 14.5.sp, fontFamily = V4Fonts.serif)
        Spacer(Modifier.width(12.dp))
        // The value takes all space left after the label and arrow and is end-aligned, so long
        // values wrap to at most two lines instead of pushing the arrow off the row.
        Text(
            value,
            Modifier.weight(1f),
            color = if (dimValue) AppColors.inkFaint else AppColors.inkSoft,
            fontSize = 14.sp,
            fontFamily = if (monoValue) V4Fonts.mono else null,
            textAlign = TextAlign.End,
            maxLines = 2,
        )
        Spacer(Modifier.width(8.dp))
        Text("›", color = AppColors.inkFaint, fontSize = 17.sp)
    }
}

/** 单字段编辑弹窗,带字数统计;multiLine 时最多 5 行,allowEmpty 时允许保存空内容。 */
@Composable
private fun EditDialog(
    title: String,
    initial: String,
    maxLength: Int,
    placeholder: String,
    hint: String,
    saving: Boolean,
    multiLine: Boolean = false,
    allowEmpty: Boolean = false,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // remember has no key, so initial is read only when the dialog enters composition; callers add
    // and remove the dialog with an if, so every reopening starts from the current value.
    var draft by remember { mutableStateOf(initial) }
    Box(
        Modifier.fillMaxSize().background(Color(0x80000000)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier
                .fillMaxWidth(0.85f)
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.surface)
                .clickable(enabled = false) {}
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                title,
                color = AppColors.redInk,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.serif,
            )
            Row(verticalAlignment = Alignment.Bottom) {
                Box(Modifier.weight(1f)) {
                    if (draft.isEmpty()) {
                        Text(placeholder, color = AppColors.inkFaint, fontSize = 15.sp)
                    }
                    BasicTextField(
                        value = draft,
                        onValueChange = { draft = it.take(maxLength) },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = AppColors.ink, fontSize = 15.sp, lineHeight = 24.sp),
                        singleLine = !multiLine,
                        maxLines = if (multiLine) 5 else 1,
                    )
                }
                Spacer(Modifier.width(8.dp))
                // Counter turns red once the limit is reached, which take(maxLength) makes the
                // highest possible length.
                Text(
                    "${draft.length}/$maxLength",
                    color = if (draft.length >= maxLength) AppColors.redInk else AppColors.inkFaint,
                    fontSize = 12.sp,
                    fontFamily = V4Fonts.mono,
                )
            }
            Box(Modifier.fillMaxWidth().height(1.5.dp).background(AppColors.redInk))
            Text(hint, color = AppColors.inkFaint, fontSize = 11.5.sp, lineHeight = 20.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(9.dp))
                        .background(AppColors.bg)
                        .clickable(onClick = onDismiss)
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("取消", color = AppColors.inkSoft, fontSize = 14.5.sp)
                }
                // Save is disabled while saving, and also while the draft is blank unless
                // allowEmpty is set; the untrimmed draft is handed to onSave, and both callers
                // trim it.
                Box(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(9.dp))
                        .background(AppColors.redInk)
                        .clickable(enabled = !saving && (allowEmpty || !draft.isBlank())) { onSave(draft) }
                        .padding(vertical = 11.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        if (saving) "保存中…" else "保存",
                        color = AppColors.onRed,
                        fontSize = 14.5.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/** 换手机号:向新号发验证码,输入验证码后提交换绑。 */
@Composable
fun PhoneChangeScreen(nav: V4Nav) {
    // All state is local to this screen; the old number is only displayed, never sent with the
    // change request.
    val ctx = LocalContext.current
    // Repository and auth service are created once per time this screen enters composition and
    // reused across recompositions.
    val repo = remember { LuopanRepository() }
    val auth = remember { AuthService() }
    val scope = rememberCoroutineScope()

    var current by remember { mutableStateOf("") }
    var newPhone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    // Seconds left before another code may be requested; 0 means sending is allowed.
    var countdown by remember { mutableStateOf(0) }
    var submitting by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf("") }

    // 初始读一次旧号用来显示
    LaunchedEffect(Unit) {
        // Runs once; if the request yields no data, current stays empty and maskPhone shows its
        // unbound label.
        val info = repo.memberInfo().data
        if (info != null) current = info.phone
    }

    // 倒计时
    LaunchedEffect(countdown) {
        // Keyed on countdown, so each decrement restarts the effect and schedules the next
        // one-second tick; starting at 60 it reaches 0 after about 60 seconds and then stops,
        // because 0 schedules nothing.
        if (countdown > 0) {
            delay(1000)
            countdown -= 1
        }
    }

    // Both inputs already hold digits only, so length 11 means a full number; submitting blocks a
    // second tap while a request is running.
    val canSubmit = newPhone.length == 11 && !code.isBlank() && !submitting

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        V4TopBar(title = "更换手机号", onBack = nav.onBack)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.surface)
                    .padding(horizontal = 14.dp),
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("当前号码", color = AppColors.ink, fontSize = 14.5.sp, fontFamily = V4Fonts.serif)
                    Text(
                        maskPhone(current),
                        Modifier.weight(1f),
                        color = AppColors.inkMid,
                        fontSize = 14.sp,
                        fontFamily = V4Fonts.mono,
                        textAlign = TextAlign.End,
                    )
                }
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.surface)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("新手机号", color = AppColors.ink, fontSize = 14.5.sp, fontFamily = V4Fonts.serif)
                // Non-digit characters are dropped and the result capped at 11, so pasting
                // "138-1234-5678" yields "13812345678".
                ProfileInput(
                    newPhone,
                    { newPhone = it.filter { c -> c.isDigit() }.take(11) },
                    "请输入新的 11 位手机号",
                    KeyboardType.Phone,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.weight(1f)) {
                        // The code field keeps at most six digits.
                        ProfileInput(
                            code,
                            { code = it.filter { c -> c.isDigit() }.take(6) },
                            "验证码（发到新号码）",
                            KeyboardType.Number,
                        )
                    }
                    // Clickable only with no countdown running and a full 11-digit number; the
                    // border colour mirrors that countdown state.
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .border(
                                1.dp,
                                if (countdown > 0) AppColors.lineStrong else AppColors.redInk,
                                RoundedCornerShape(10.dp),
                            )
                            .clickable(enabled = countdown == 0 && newPhone.length == 11) {
                                scope.launch {
                                    // The countdown starts only after a successful send, so a
                                    // failed send lets the user retry at once; failures show the
                                    // service message, or a fallback when it is blank.
                                    val r = auth.sendSmsCode(newPhone)
                                    if (r.isSuccess) {
                                        countdown = 60
                                        showToast(ctx, "验证码已发到新号")
                                    } else {
                                        showToast(ctx, r.message.ifBlank { "发送失败,请稍后再试" })
                                    }
                                }
                            }
                            .padding(horizontal = 14.dp, vertical = 11.dp),
                    ) {
                        Text(
                            if (countdown > 0) "${countdown}s" else "获取验证码",
                            color = if (countdown > 0) AppColors.inkFaint else AppColors.redInk,
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            if (!error.isBlank()) {
                Text(error, Modifier.padding(horizontal = 4.dp), color = AppColors.redInk, fontSize = 13.sp)
            }

            // The background colour follows canSubmit, so the button looks disabled exactly when
            // taps are ignored.
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (canSubmit) AppColors.redInk else AppColors.lineStrong)
                    .clickable(enabled = canSubmit) {
                        scope.launch {
                            submitting = true
                            error = ""
                            // The code is trimmed before submission; on success the screen toasts
                            // and leaves through nav.onBack, on failure the message stays shown
                            // above this button until the next attempt clears it.
                            val r = auth.changePhone(newPhone, code.trim())
                            submitting = false
                            if (r.isSuccess) {
                                showToast(ctx, "已更换手机号")
                                nav.onBack()
                            } else {
                                error = r.message.ifBlank { "更换失败,请稍后再试" }
                            }
                        }
                    }
                    .padding(vertical = 13.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    if (submitting) "提交中…" else "确认更换",
                    color = AppColors.onRed,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            Text(
                "验证码发到新号码上。新号码若已被其他账号绑定，会直接告诉你，不会把两个账号合并。",
                Modifier.padding(horizontal = 4.dp),
                color = AppColors.inkFaint,
                fontSize = 11.5.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

/**
 * Profile screen: loads member info once, then lets the user change avatar, nickname and bio and
 * navigate to the phone change screen. Overlays are controlled by showAvatarSource, editingNick
 * and editingBio; the saving flag is shared by both edit dialogs.
 */
@Composable
fun ProfileScreen(nav: V4Nav) {
    val ctx = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()

    // Null until the first successful load; every derived display value below falls back when it
    // is null.
    var info by remember { mutableStateOf<MemberInfo?>(null) }
    var loading by remember { mutableStateOf(true) }
    var uploading by remember { mutableStateOf(false) }
    var editingNick by remember { mutableStateOf(false) }
    var editingBio by remember { mutableStateOf(false) }
    // 头像源选择
    var showAvatarSource by remember { mutableStateOf(false) }
    var saving by remember { mutableStateOf(false) }

    // Replaces info only when the request succeeds with data, so a failed reload keeps what is on
    // screen; loading is cleared either way.
    suspend fun load() {
        val r = repo.memberInfo()
        if (r.isSuccess && r.data != null) info = r.data
        loading = false
    }

    // 上传头像:bytes 为空 → 读取失败提示
    suspend fun uploadAvatar(bytes: ByteArray?) {
        // Called after loadAvatarBytes succeeded; bytes can still be null here, and every exit
        // path resets uploading so the avatar becomes tappable again.
        if (bytes == null) {
            uploading = false
            showToast(ctx, "读取图片失败")
            return
        }
        val r = repo.uploadAvatarDirect(bytes)
        uploading = false
        if (r.isSuccess && r.data != null) {
            // Only the avatar URL is patched into local state, without reloading; if info was
            // never loaded it stays null and the new avatar does not appear.
            info = info?.copy(avatar = r.data!!.avatar)
            showToast(ctx, "头像已更新")
        } else {
            showToast(ctx, r.message.ifBlank { "头像上传失败" })
        }
    }

    // Initial load runs once per time the screen enters composition.
    LaunchedEffect(Unit) { load() }

    // 相册
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // uploading is raised before the coroutine starts, so the avatar taps are disabled
            // immediately, before reading or uploading begins.
            uploading = true
            scope.launch {
                // A validation error ends the flow with a toast and nothing is uploaded; otherwise
                // the bytes go to uploadAvatar.
                val (bytes, err) = loadAvatarBytes(ctx, uri)
                if (err != null) {
                    uploading = false
                    showToast(ctx, err)
                } else {
                    uploadAvatar(bytes)
                }
            }
        }
    }
    // 拍照
    val camera = rememberCameraCapture(
        onCaptured = { uri: Uri ->
            uploading = true
            scope.launch {
                // Same read, validate and upload path as the gallery result, fed with the captured
                // image's Uri.
                val (bytes, err) = loadAvatarBytes(ctx, uri)
                if (err != null) {
                    uploading = false
                    showToast(ctx, err)
                } else {
                    uploadAvatar(bytes)
                }
            }
        },
        onError = { msg: String -> showToast(ctx, msg) },
    )

    // Name fallback order: a non-blank nickname, then the last five phone digits after the user
    // prefix (phone 13812345678 gives the prefix plus 45678), then AccountStore.displayName, then
    // the bare prefix.
    val nickname = info?.nickname?.takeIf { !it.isBlank() }
    val displayName = nickname
        ?: info?.phone?.takeIf { !it.isBlank() }?.let { "用户" + it.takeLast(5) }
        ?: AccountStore.displayName.let { if (!it.isBlank()) it else "用户" }
    // An empty URL selects the initial-letter placeholder below instead of loading an image.
    val avatarUrl = info?.avatar ?: ""
    val bio = info?.bio ?: ""

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        V4TopBar(title = "个人资料", onBack = nav.onBack)
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // ---- 头像 + 名字 ----
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        Brush.radialGradient(
                            listOf(Color(0xFF3A302A), Color(0xFF241E1B), Color(0xFF191412)),
                        ),
                    ),
                contentAlignment = Alignment.TopCenter,
            ) {
                Column(
                    Modifier.padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(contentAlignment = Alignment.BottomEnd) {
                        // Tapping the avatar only opens the source sheet; it is ignored while an
                        // upload is in progress.
                        Box(
                            Modifier
                                .size(92.dp)
                                .clip(CircleShape)
                                .background(Brush.linearGradient(listOf(Color(0xFFF2E4C0), Color(0xFFC9A24A))))
                                .padding(3.dp)
                                .clickable(enabled = !uploading) { showAvatarSource = true },
                        ) {
                            // isBlank also routes a URL made only of whitespace to the
                            // placeholder.
                            if (!avatarUrl.isBlank()) {
                                AsyncImage(
                                    model = avatarUrl,
                                    contentDescription = "头像",
                                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .clip(CircleShape)
                                        .background(
                                            Brush.radialGradient(listOf(Color(0xFF3A302A), Color(0xFF231E1B))),
                                        ),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The placeholder shows the first character of displayName, so
                                    // it follows the same fallback chain as the name.
                                    Text(
                                        displayName.take(1),
                                        color = Color(0xFFE7C572),
                                        fontSize = 36.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = V4Fonts.serif,
                                    )
                                }
                            }
                        }
                        // Small badge at the bottom-end corner; its tap does the same as tapping
                        // the avatar.
                        Box(
                            Modifier
                                .offset(2.dp, 2.dp)
                                .size(28.dp)
                                .clip(CircleShape)
                                .background(Color(0xFF241E1B))
                                .padding(2.dp)
                                .clip(CircleShape)
                                .background(AppColors.redInk)
                                .clickable(enabled = !uploading) { showAvatarSource = true },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text("＋", color = AppColors.onRed, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                    Text(
                        displayName,
                        color = AppColors.onDark,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = V4Fonts.serif,
                    )
                    // While uploading, a bar and a status text replace the change hint.
                    if (uploading) {
                        Box(
                            Modifier
                                .width(118.dp)
                                .height(4.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(Color(0x2EF3EADA)),
                        ) {
                            // The fill is a fixed 62% of the bar, not linked to actual upload
                            // progress.
                            Box(Modifier.fillMaxWidth(0.62f).height(4.dp).background(Brush.horizontalGradient(listOf(AppColors.goldLight, AppColors.goldSoft))))
                        }
                        Text("正在上传头像…", color = AppColors.goldSoft, fontSize = 11.5.sp)
                    } else {
                        Text("轻触头像更换", color = AppColors.goldSoft, fontSize = 11.5.sp)
                    }
                }
            }

            // ---- 昵称 / 手机号 ----
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.surface)
                    .padding(horizontal = 14.dp),
            ) {
                // A missing nickname shows a dimmed prompt instead of a value; tapping opens the
                // nickname dialog.
                SettingRow(
                    "昵称",
                    nickname ?: "还没起昵称",
                    dimValue = nickname == null,
                    onClick = { editingNick = true },
                )
                RowDivider()
                // The phone is shown masked; tapping goes to the phone change route rather than
                // editing in place.
                SettingRow(
                    "手机号",
                    maskPhone(info?.phone ?: ""),
                    monoValue = true,
                    onClick = { nav.navigate(Routes.PHONE_CHANGE) },
                )
            }

            // ---- 简介 ----
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.surface)
                    .clickable { editingBio = true }
                    .padding(14.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "简介",
                        Modifier.weight(1f),
                        color = AppColors.ink,
                        fontSize = 14.5.sp,
                        fontFamily = V4Fonts.serif,
                    )
                    Text("›", color = AppColors.inkFaint, fontSize = 17.sp)
                }
                Spacer(Modifier.height(8.dp))
                // A blank bio shows a dimmed prompt instead; the whole card, not just the arrow,
                // opens the bio dialog.
                Text(
                    if (bio.isBlank()) "写一句自我介绍，别人在你分享的勘察记录里会看到。" else bio,
                    color = if (bio.isBlank()) AppColors.inkFaint else AppColors.inkSoft,
                    fontSize = 13.sp,
                    lineHeight = 24.sp,
                )
            }

            Text(
                "昵称与头像同时用于青松书苑账号，两处显示一致。",
                Modifier.padding(horizontal = 4.dp),
                color = AppColors.inkFaint,
                fontSize = 11.5.sp,
                lineHeight = 20.sp,
            )
            // Shown until the first load returns, whether it succeeded or not.
            if (loading) {
                Text(
                    "正在读取资料…",
                    Modifier.padding(horizontal = 4.dp),
                    color = AppColors.inkFaint,
                    fontSize = 12.sp,
                )
            }
        }
    }

    // Each option hides the sheet before launching the camera or the picker; the picker asks for
    // any image type, and loadAvatarBytes narrows the accepted formats.
    if (showAvatarSource) {
        AvatarSourceSheet(
            onTakePhoto = {
                showAvatarSource = false
                camera.launch()
            },
            onPickGallery = {
                showAvatarSource = false
                galleryLauncher.launch("image/*")
            },
            onDismiss = { showAvatarSource = false },
        )
    }

    // ---- 昵称编辑 ----
    if (editingNick) {
        // Nickname dialog: max 16 characters, blank not allowed since allowEmpty keeps its
        // default; the initial text is empty when there is no nickname.
        EditDialog(
            title = "改昵称",
            initial = nickname ?: "",
            maxLength = 16,
            placeholder = "起一个名字",
            hint = "最多 16 个字。会同时更新青松书苑账号的昵称。",
            saving = saving,
            onDismiss = { editingNick = false },
            onSave = { value ->
                scope.launch {
                    saving = true
                    // Only the nickname argument is passed, trimmed; the dialog stays open with a
                    // toast on failure so the draft is not lost.
                    val r = repo.updateMemberInfo(nickname = value.trim())
                    saving = false
                    if (r.isSuccess) {
                        editingNick = false
                        showToast(ctx, "已保存")
                        // After a successful save the profile is reloaded from the server, not
                        // patched locally, so displayName and the placeholder initial follow the
                        // stored value.
                        load()
                    } else {
                        showToast(ctx, r.message.ifBlank { "保存失败" })
                    }
                }
            },
        )
    }

    // ---- 简介编辑 ----
    if (editingBio) {
        // Bio dialog: up to 100 characters over at most 5 visible lines, and saving an empty draft
        // is allowed.
        EditDialog(
            title = "改简介",
            initial = bio,
            maxLength = 100,
            placeholder = "写一句自我介绍",
            hint = "最多 100 个字。留空即清除简介。",
            saving = saving,
            multiLine = true,
            allowEmpty = true,
            onDismiss = { editingBio = false },
            onSave = { value ->
                scope.launch {
                    saving = true
                    // Trimming turns whitespace-only input into an empty string, which is sent as
                    // the bio value.
                    val r = repo.updateMemberInfo(bio = value.trim())
                    saving = false
                    if (r.isSuccess) {
                        editingBio = false
                        showToast(ctx, "已保存")
                        load()
                    } else {
                        showToast(ctx, r.message.ifBlank { "保存失败" })
                    }
                }
            },
        )
    }
}

/**
 * Short toast used by both screens for success and error messages.
 */
private fun showToast(ctx: Context, msg: String) {
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}

// ────────── Helpers ──────────

/** 读取并压缩头像:返回 (字节, null) 或 (null, 错误文案)。 */
private fun loadAvatarBytes(ctx: Context, uri: Uri): Pair<ByteArray?, String?> {
    // Any Throwable raised while reading, decoding or compressing ends in the generic read-failure
    // message, so callers only have to branch on the error string.
    return try {
        // 大小
        val size = ctx.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        // When no descriptor is returned the size falls back to -1, and that value is never over
        // the limit, so such files skip this check and are limited only by the later decode steps.
        if (size > AVATAR_MAX_BYTES) return Pair(null, "图片不能超过 8MB")
        // 只读 header 取尺寸和 MIME
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A decode with inJustDecodeBounds allocates no pixels; it only fills outWidth, outHeight
        // and outMimeType from the header, which the next checks read.
        ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val mime = bounds.outMimeType?.lowercase() ?: ""
        // Non-positive dimensions mean the header could not be decoded, or the stream could not be
        // opened, so this check runs before the MIME check.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return Pair(null, "无法识别的图片,请换一张 JPG / PNG")
        // The MIME type was lowercased above, so the comparison with the allowed set does not
        // depend on letter case.
        if (mime !in AVATAR_MIME_OK) return Pair(null, "仅支持 JPG / PNG 图片")
        // 像素过大时按 2 的倍数采样(防解码 OOM)
        var sampleSize = 1
        // Halves the decode until the longest edge, divided by the factor, is at most 2048: for
        // 6000x4000, 6000 gives 2, 3000 gives 4, 1500 stops, so the bitmap is decoded at about
        // 1500x1000.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > 2048) sampleSize *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // Second, full decode through a new stream, because the header pass used up the first one;
        // a null bitmap becomes the read-failure message.
        val bitmap = ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
            ?: return Pair(null, "读取图片失败")
        // 缩放 + 重压
        val scaled = downscaleBitmap(bitmap)
        val out = ByteArrayOutputStream()
        // The output is always JPEG at quality 90, whatever the input format was.
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)
        Pair(out.toByteArray(), null)
    } catch (e: Throwable) {
        Pair(null, "读取图片失败")
    }
}

/**
 * Masks only 11-character values, keeping the first three and last four characters: "13812345678"
 * becomes "138 **** 5678". A blank value returns the unbound label, and any other length is
 * returned unchanged.
 */
fun maskPhone(p: String): String {
    return if (p.length == 11)
        p.substring(0, 3) + " **** " + p.substring(7)
    else if (p.isBlank()) "未绑定" else p
}

/**
 * Returns the same bitmap when its longest edge is already at most AVATAR_MAX_EDGE; otherwise
 * scales both sides by one factor so the aspect ratio is kept, e.g. 2048x1536 becomes 1024x768
 * with a scale of 0.5.
 */
private fun downscaleBitmap(bitmap: Bitmap): Bitmap {
    val maxDim = maxOf(bitmap.width, bitmap.height)
    if (maxDim <= AVATAR_MAX_EDGE) return bitmap
    val scale = AVATAR_MAX_EDGE.toFloat() / maxDim
    // Truncating to Int could give 0 for a very thin image; coerceAtLeast(1) keeps both sides
    // valid for createScaledBitmap.
    val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
    val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(bitmap, w, h, true)
}
