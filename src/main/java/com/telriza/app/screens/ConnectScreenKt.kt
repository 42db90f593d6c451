@file:JvmName("ConnectScreenKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.MemberDates

/**
 * Stateless form: every value arrives from the caller and every edit goes back through a callback,
 * so nothing typed here is kept unless the caller stores it.
 */
@Composable
fun AccountPurchaseContent(
    host: String,
    port: String,
    mountpoint: String,
    user: String,
    password: String,
    onHostChange: (String) -> Unit,
    onPortChange: (String) -> Unit,
    onMountpointChange: (String) -> Unit,
    onUserChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    coordinateSystem: Int,
    onCoordinateSystemChange: (Int) -> Unit,
    pricePerDay: Double,
    days: Int,
    onDaysChange: (Int) -> Unit,
    loading: Boolean,
    error: String?,
    remaining: String?,
    expiry: String,
    onBuy: () -> Unit,
    onFetchAccount: () -> Unit,
    passwordVisible: Boolean,
    onTogglePasswordVisible: () -> Unit,
    highlighted: Boolean,
) {
    // Prices are shown without decimals when whole and with one decimal otherwise. For example, 3
    // days at 2.0 shows "2" and total "6", while a total of 12.34 shows "12.3". String.format uses
    // the default locale, so the separator may be a comma.
    val totalPrice = days * pricePerDay
    val priceText = if (pricePerDay % 1.0 == 0.0) pricePerDay.toInt().toString() else String.format("%.1f", pricePerDay)
    val totalText = if (totalPrice % 1.0 == 0.0) totalPrice.toInt().toString() else String.format("%.1f", totalPrice)
    // Padding comes after verticalScroll, so it sits inside the scrolling content and scrolls with
    // it.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(ThemeColors.cardBackground)
                .border(
                    if (highlighted) 2.dp else 1.dp,
                    if (!highlighted) ThemeColors.accent.copy(alpha = 0.35f) else ThemeColors.accent,
                    RoundedCornerShape(14.dp),
                )
                .padding(14.dp),
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "在线购买 CORS 账号",
                        color = ThemeColors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The weighted spacer pushes the price to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "¥$priceText / 天",
                        color = ThemeColors.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // 1 = CGCS2000, 2 = WGS84
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A coordinateSystem other than 1 or 2 leaves both options unselected.
                    ShowOptionRow(
                        label = "国内 CGCS2000",
                        selected = coordinateSystem == 1,
                        onClick = { onCoordinateSystemChange(1) },
                    )
                    ShowOptionRow(
                        label = "国外 WGS84",
                        selected = coordinateSystem == 2,
                        onClick = { onCoordinateSystemChange(2) },
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = "购买天数",
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                    )
                    // Only a 1-day option is offered. If days holds any other value, nothing
                    // appears selected, but the total still multiplies by that value.
                    ShowOptionRow(
                        label = "1 天",
                        selected = days == 1,
                        onClick = { onDaysChange(1) },
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The expiry block shows only for a non-blank expiry. The remaining time shows
                // only inside it, so it is hidden whenever expiry is blank.
                if (!expiry.isBlank()) {
                    Text(
                        text = "有效至 ${MemberDates.formatDate(expiry)}",
                        color = ThemeColors.success,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    if (remaining != null && !remaining.isBlank()) {
                        Text(
                            text = "剩余 $remaining",
                            color = ThemeColors.success,
                            fontSize = 12.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (loading) ThemeColors.buttonDisabled else ThemeColors.accent)
                        .clickable(enabled = !loading) { onBuy() }
                        .testTag("connect.buyBtn"),
                ) {
                    Text(
                        text = if (loading) "处理中…" else "购买并获取账号 · 合计 ¥$totalText",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(ThemeColors.secondaryButtonBackground)
                        .border(1.dp, ThemeColors.border, RoundedCornerShape(10.dp))
                        .clickable(enabled = !loading) { onFetchAccount() }
                        .testTag("connect.getAcctBtn"),
                ) {
                    Text(
                        text = "已购买 · 获取账号",
                        color = ThemeColors.secondaryButtonText,
                        fontSize = 13.sp,
                    )
                }
                // A null error hides both the text and its spacer. An empty string still shows the
                // spacer.
                error?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = it,
                        color = ThemeColors.textSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "或手动填写差分账户",
                color = ThemeColors.textHint,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Read in composable scope because the click lambda below cannot call composition
            // locals.
            val clipboard = LocalClipboardManager.current
            val context = LocalContext.current
            // Enabled when either host or user is filled. Port, mountpoint and password are not
            // checked, so they may be copied empty.
            val canCopy = !(host.isBlank() && user.isBlank())
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .border(1.dp, if (canCopy) ThemeColors.success else ThemeColors.border, RoundedCornerShape(8.dp))
                    .clickable(enabled = canCopy) {
                        // The format is "host:port/mountpoint", then the user and the password on
                        // separate lines. For example, "a.b:2101/MP\nu\np". The password is always
                        // copied in plain text, whatever passwordVisible says.
                        clipboard.setText(AnnotatedString("$host:$port/$mountpoint\n$user\n$password"))
                        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
                    }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
            ) {
                Text(
                    text = "复制账号",
                    color = if (canCopy) ThemeColors.success else ThemeColors.textHint,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        FormCard {
            OutlinedTextField(
                value = host,
                onValueChange = onHostChange,
                label = { Text("NTRIP地址") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = port,
                onValueChange = onPortChange,
                label = { Text("端口") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = user,
                onValueChange = onUserChange,
                label = { Text("用户名") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The field is masked unless passwordVisible is set. The trailing text toggles it
            // through the caller, so the state survives only if the caller keeps it.
            OutlinedTextField(
                value = password,
                onValueChange = onPasswordChange,
                label = { Text("密码") },
                singleLine = true,
                visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    Text(
                        text = if (passwordVisible) "隐藏" else "显示",
                        modifier = Modifier.clickable { onTogglePasswordVisible() },
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // The mountpoint field sits last in the form, although it comes third in the copied
            // text.
            OutlinedTextField(
                value = mountpoint,
                onValueChange = onMountpointChange,
                label = { Text("挂载点") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = "CORS 差分账号按天购买,支付宝付款后自动取号并填入,到期=支付起+天数;确认蓝牙设备后点下方连接。",
            color = ThemeColors.textSecondary,
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
