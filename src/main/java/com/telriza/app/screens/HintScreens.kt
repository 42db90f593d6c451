/*
 * Compose widgets that show receiver diagnosis results: a tappable status pill whose colours
 * follow an enabled flag, a warning card that maps each DiagnosisReason to a title, advice and one
 * action, and a dialog that opens a setup guide chosen from the reason. The card routes WAIT_DIFF
 * to the CORS callback and every other reason to the guide callback. The dialog keeps the selected
 * guide index in remembered state tied to the reason.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.session.DiagnosisReason

@Composable
internal fun StatusLine(text: String, enabled: Boolean, onClick: () -> Unit) {
  // Enabled switches to a red ink background with bold white text, and disabled uses the secondary
  // surface with medium-weight muted ink. The click handler stays attached either way, so enabled
  // changes only the look.
  Box(
    Modifier.clip(RoundedCornerShape(8.dp)).background(
      if (enabled) AppPalette.redInk else AppPalette.surface2,
      RectangleShape
    ).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 7.dp),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text, fontSize = 13.sp, fontWeight = if (enabled) FontWeight.Bold
      else FontWeight.Medium, color = if (enabled) Color.White else AppPalette.ink3
    )
  }
}

@Composable
internal fun DiagnosisCard(
  hint: DiagnosisReason,
  onGoCors: () -> Unit,
  onOpenGuide: () -> Unit
) {
  // The when has no else branch, so it must cover every DiagnosisReason value; a new enum value
  // will not compile until it gets a title and detail here.
  val (title, detail) = when (hint) {
    DiagnosisReason.WAIT_DIFF -> "设备已连接，暂未获得差分" to
        "① 看诊断卡「写入接收机」是否跟着「CORS↓RTCM」一起涨\n② 未填 CORS 就填一个（设备需设为「手簿差分」），填好会自动接入，不用断开重连"
    DiagnosisReason.NO_BYTES -> "设备没有发送任何数据" to
        "接收机的蓝牙口没打开数据输出，需在厂家软件或主机网页里打开一次。"
    DiagnosisReason.NO_NMEA -> "设备发送的不是标准定位数据" to
        "请把主机蓝牙口的输出格式设为 NMEA-0183（至少含 GGA，1Hz）。"
    DiagnosisReason.NO_POSITION -> "接收机在发空的定位语句" to
        "GGA 一直在来，但经纬度和卫星数都是空的。先看主机自己显示多少颗星：主机也是 0 星就查天线、到室外；主机明明有星甚至已经固定，那就是它没把位置输出到这个蓝牙口——去厂家软件里打开 GGA 输出，或换一个蓝牙口试试。"
  }
  // Only WAIT_DIFF, where the device is connected but has no differential yet, leads to the CORS
  // screen; NO_BYTES, NO_NMEA and NO_POSITION all open the troubleshooting guide.
  val (actionText, action) = if (hint == DiagnosisReason.WAIT_DIFF) {
    "去 CORS 差分" to onGoCors
  } else {
    "查看排查步骤" to onOpenGuide
  }
  Column(
    Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppPalette.stateWarnBg, RectangleShape)
      .border(1.dp, AppPalette.stateWarn.copy(alpha = 0.3f), RoundedCornerShape(12.dp)).padding(14.dp)
  ) {
    Text(
      title, fontSize = 14.sp, color = AppPalette.stateWarn,
      fontWeight = FontWeight.ExtraBold
    )
    Spacer(Modifier.height(6.dp))
    Text(detail, fontSize = 13.sp, color = AppPalette.ink2, lineHeight = 19.sp)
    Spacer(Modifier.height(10.dp))
    // A 999.dp corner radius is larger than half the chip height, so the action chip is drawn as a
    // full pill.
    Box(
      Modifier.clip(RoundedCornerShape(999.dp)).background(AppPalette.redBg, RectangleShape).clickable { action() }
        .padding(horizontal = 14.dp, vertical = 6.dp)
    ) {
      Text(
        actionText, fontSize = 13.sp, color = AppPalette.redInk,
        fontWeight = FontWeight.Bold
      )
    }
  }
}

/** 排查指南对话框，初始指南由诊断结果决定。 */
@Composable
internal fun DiagnosisDialog(reason: DiagnosisReason?, onDismiss: () -> Unit) {
  // Keyed on reason, so a new reason resets the guide to indexOfState(reason); MenuListContent
  // receives this mutable index and can switch guides within the same reason.
  val index = remember(reason) { mutableStateOf(indexOfState(reason)) }
  // SETUP_GUIDES is indexed directly, so indexOfState must return an in-range index, including for
  // a null reason.
  val g = SETUP_GUIDES[index.value]
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = onDismiss) { Text("关闭") }
    },
    title = { Text("接收机未通") },
    text = {
      MenuListContent(g, index)
    }
  )
}
