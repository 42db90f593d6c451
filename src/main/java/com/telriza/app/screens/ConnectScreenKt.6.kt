package com.telriza.app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberDates
import com.telriza.app.rtk.session.CorrectionSource
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.screens.AppPalette.Accent
import com.telriza.app.screens.AppPalette.Hair
import com.telriza.app.screens.AppPalette.Ink
import com.telriza.app.screens.AppPalette.Ink4
import com.telriza.app.screens.AppPalette.Surface
import app.cors.CorsConfigDto
import kotlinx.coroutines.CoroutineScope

// Requests a CORS account, fills the connection fields and reconnects when already linked without a correction source.
suspend fun requestAccount(
    repository: LuopanRepository,
    viewModel: RtkViewModel,
    corsConfig: MutableState<CorsConfigDto?>,
    coverageType: MutableState<Int>,
    statusText: MutableState<String>,
    context: Context,
    hostText: MutableState<String>,
    mountPointText: MutableState<String>,
    usernameText: MutableState<String>,
    passwordText: MutableState<String>,
    portText: MutableState<String>,
    codeText: MutableState<String>,
    scope: CoroutineScope,
    connectType: MutableState<String>,
    authorizedAt: MutableState<String>,
    deniedReason: MutableState<String>,
    siblingsCanReconnect: Boolean,
): Boolean {
    val config = corsConfig.value
    // Coverage type 2 picks the "国外" region defaults, anything else "国内".
    val defaults = config?.regionDefaults?.get(if (readCoverageType(coverageType) == 2) "国外" else "国内")
    // A blank default mountpoint is sent as null rather than an empty string.
    val result = repository.assignCorsAccount(
        readCoverageType(coverageType),
        defaults?.coordFrame,
        corsConfig.value?.defaultMountpoint?.takeIf { it.isNotBlank() },
    )
    val account = result.getOrNull()
    // On failure the connection fields stay unchanged, the server message (or "取号失败" if absent) is
    // shown, and false is returned.
    if (account == null) {
        statusText.value = result.message ?: "取号失败"
        showToast(context, statusText.value)
        return false
    }
    copyConnectionInfo(hostText, mountPointText, usernameText, passwordText, portText, codeText, account)
    // The expiry suffix is dropped when the account has no effective expire time.
    statusText.value =
        "已获取账号 ${account.username}${account.effectiveExpireTime?.let { " · 有效至 ${MemberDates.formatChineseDate(it)}" }.orEmpty()},点下方连接"
    showToast(context, statusText.value)

    // Auto-reconnect only when already linked with no correction source, so the new account
    // supplies corrections; otherwise the filled fields wait for the user to press connect.
    if (viewModel.link.value.phase == SessionState.LINKED &&
        viewModel.link.value.diffSource == CorrectionSource.NONE
    ) {
        reconnectWithCors(
            scope, connectType, authorizedAt, deniedReason,
            viewModel, siblingsCanReconnect, account,
        )
    }
    // Unread state is refreshed only after a successful assignment, bypassing any cache.
    UnreadState.refreshUnread(repository, force = true)
    return true
}

@Composable
fun StatusCard(
    title: String,
    value: String,
    highlighted: Boolean,
    accent: Color,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Surface)
            .border(1.dp, if (highlighted) accent.copy(alpha = 0.2f) else Hair, RoundedCornerShape(12.dp))
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                color = Ink4,
                fontSize = 10.sp,
            )
            Text(
                value,
                color = if (highlighted) Ink else Ink4,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily(),
            )
        }
        // The check mark appears only for highlighted cards.
        if (highlighted) Text("✓", color = Accent, fontSize = 13.sp)
    }
}

fun formatBytes(bytes: Long): String = when {
    // For example 1_572_864 gives "1.5 MB" and 1536 gives "1.5 KB"; anything under 1024, including
    // negatives, is shown as raw bytes. String.format uses the default locale, so the decimal
    // separator may differ.
    bytes >= 1_048_576 -> String.format("%.1f MB", bytes / 1_048_576.0)
    bytes >= 1024 -> String.format("%.1f KB", bytes / 1024.0)
    else -> "$bytes B"
}
