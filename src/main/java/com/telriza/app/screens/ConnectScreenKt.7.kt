package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.settings.LastDevicePrefs

// 可点击的标签项：标题下方一条 2dp 下划线，选中时显示强调色。
@Composable
fun StatusCard(
  title: String, accent: Boolean, modifier: Modifier, onClick: () -> Unit) {
  val clickMod = modifier.clickable(onClick=onClick)
  Column(modifier=clickMod.padding(vertical=11.dp), horizontalAlignment=Alignment.CenterHorizontally) {
    Text(text=title, fontSize=(15).sp,
      color=if (accent) AppPalette.red else AppPalette.ink3,
      fontWeight=FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
    // The transparent underline keeps the same 2dp height, so selected and unselected labels line
    // up.
    Box(modifier=Modifier.fillMaxWidth().height(2.dp).background(if (accent) AppPalette.red else Color.Transparent, RectangleShape))
  }
}

// 将到期时间（"yyyy-MM-dd HH:mm:ss"）换算为剩余时间「HH:mm:ss」；为空、无法解析或已过期时返回 null。
fun formatRemaining(expireTime: String): String? {
  if (expireTime.isBlank()) return null
  // Locale.US keeps parsing independent of the device locale; the time is read in the device's
  // default time zone. Any parse failure or a null result returns null.
  val endMs = try { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).parse(expireTime)?.time } catch (_: Throwable) { null } ?: return null
  val leftMs = endMs - System.currentTimeMillis()
  // A moment that is exactly due counts as expired.
  if (leftMs <= 0L) return null
  val total = leftMs / 1000
  // Hours do not wrap at 24. For example, 90061 s gives "25:01:01", and 3725 s gives "01:02:05".
  val h = total / 3600
  val m = (total % 3600) / 60
  val s = total % 60
  return String.format("%02d:%02d:%02d", h, m, s)
}

@Composable
fun connectPanel(nav: NavActions) {
  Column(modifier=Modifier.fillMaxSize().background(AppPalette.bg, RectangleShape)) {
    HomeTopBar(title="设备连接", onBack=nav.onBack, actions=null)
    Column(modifier=Modifier.fillMaxSize().padding(24.dp), horizontalAlignment=Alignment.CenterHorizontally) {
      Spacer(Modifier.height(60.dp))
      Box(modifier=Modifier.width(72.dp).height(72.dp).clip(RoundedCornerShape(20.dp)).background(AppPalette.surface2, RectangleShape), contentAlignment=Alignment.Center) { Text("🔒", fontSize=(34).sp) }
      Spacer(Modifier.height(18.dp))
      Text("使用 RTK / CORS 需先登录", fontSize=(18).sp, fontWeight=FontWeight.Bold, color=AppPalette.ink)
      Spacer(Modifier.height(8.dp))
      Text("登录后才能连接设备、获取 CORS 差分账号。", fontSize=(13).sp, color=AppPalette.ink3)
      Spacer(Modifier.height(28.dp))
      Box(modifier=Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.bg, RectangleShape).clickable(onClick={ nav.onBack() }), contentAlignment=Alignment.Center) { Text("去登录", fontSize=(15).sp, fontWeight=FontWeight.Bold, color=Color.White) }
    }
  }
}

fun lastConnectionKind(): ConnectionType {
  // Matches by enum name, so a missing value, an unknown value or a renamed entry falls back to
  // USB.
  return ConnectionType.entries.firstOrNull { it.name == LastDevicePrefs.getPref("last_kind") } ?: ConnectionType.USB
}
