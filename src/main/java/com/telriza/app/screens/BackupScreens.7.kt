/*
 * Renders a settings screen in four switch groups: entry lock, backup and migration, reading mode
 * and home entry. Each switch keeps a local Compose state copy that is seeded once from
 * QingNangPrefs and written back to QingNangPrefs on every change. Turning on the entry lock goes
 * through an authenticate callback first. Turning on cloud backup goes through a confirmation
 * dialog first. The small row and title composables and the icon path lists below are shared
 * building blocks.
 */
package com.telriza.app.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.QingNangPrefs

@Composable
fun SettingsContent(nav: NavActions) {
 val ctx = LocalContext.current
 // These values are read from prefs only when first remembered, so changes made elsewhere while
 // this screen is shown are not picked up.
 var lockOn by remember { mutableStateOf(QingNangPrefs.isSecLock()) }
 var inTools by remember { mutableStateOf(QingNangPrefs.isShowInTools()) }
 var cloudBackup by remember { mutableStateOf(QingNangPrefs.getCloudBackup()) }
 var showConfirm by remember { mutableStateOf(false) }
 var readMode by remember { mutableStateOf(QingNangPrefs.getReadMode()) }
 // 选取文件后导入备份
 val launcher = rememberLauncherForActivityResult(g.b_2()) { uri ->
  if (uri != null) QingNangPrefs.importBackup(ctx, uri)
 }
 Column(Modifier.fillMaxSize().background(AppPalette.Bg)) {
  settingsItem("青囊设置", right = nav.getGoTab())
  Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
   SectionTitle("安全锁", Modifier.padding(start = 22.dp, top = 8.dp, end = 22.dp, bottom = 8.dp))
   QnGroup {
    SwitchItem("启用进入锁", "进青囊需指纹 / 面容验证", lockOn) { on ->
     if (on) {
      // The stored flag follows the authentication result, so a failed or cancelled check leaves
      // the lock off in both UI and prefs; switching off needs no check.
      authenticate(ctx, "启用进入锁") { ok ->
       lockOn = ok
       QingNangPrefs.setSecLock(ok)
      }
     } else {
      lockOn = false
      QingNangPrefs.setSecLock(false)
     }
    }
   }
   SectionTitle("数据 · 备份与迁移", Modifier.padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 8.dp))
   QnGroup {
    CloudBackupSection({
     // enabled is false here, so the button gets grey text and no chip background, yet its click
     // still launches the picker.
     ActionItem("导入", false, Modifier.fillMaxWidth()) { launcher.launch(arrayOf("*/*")) }
    }, cloudBackup) { on ->
     if (on) {
      showConfirm = true
     } else {
      cloudBackup = false
      QingNangPrefs.setCloudBackup(false)
     }
    }
   }
   SectionTitle("阅读", Modifier.padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 8.dp))
   QnGroup {
    // readMode is an Int where 1 means page flipping and 0 means scrolling; any other stored value
    // shows the switch off, and the next toggle writes back 0 or 1.
    SwitchItem("左右翻页", "开=左右翻页(仿真书页) · 关=上下滚动", readMode == 1) {
     readMode = if (it) 1 else 0
     QingNangPrefs.setReadMode(readMode)
    }
   }
   SectionTitle("入口显示", Modifier.padding(start = 22.dp, top = 20.dp, end = 22.dp, bottom = 8.dp))
   QnGroup {
    SwitchItem("显示在首页", "开启后取代首页「理气速查」入口(理气仍可在项目中心分析)",
     inTools) { inTools = it; QingNangPrefs.setShowInTools(it) }
   }
   Spacer(Modifier.height(16.dp))
   Text("口诀仅存本机。进入锁用指纹 / 面容验证,钥匙就是你本人,无需记密码;本机未录入指纹/面容则无法开启此锁。",
    modifier = Modifier.padding(start = 22.dp, end = 22.dp),
    color = AppPalette.Ink2, fontSize = 12.sp, lineHeight = 18.sp)
  }
 }
 // Composed after the Column so it is not inside the scrolling content. The first callback only
 // hides the dialog, leaving cloudBackup false; the second stores true and then hides it.
 if (showConfirm) {
  backupDialog({ showConfirm = false }, {
   cloudBackup = true
   QingNangPrefs.setCloudBackup(true)
   showConfirm = false
  })
 }
}

@Composable
fun SectionTitle(text: String, modifier: Modifier) {
 Text(text, color = AppPalette.Red, fontSize = 11.sp,
  fontFamily = FontFamilies.sansFamily(), letterSpacing = 1.2.sp,
  modifier = modifier)
}

@Composable
fun SwitchItem(title: String, sub: String, checked: Boolean, on: (Boolean) -> Unit) {
 // Min height 64dp keeps rows even when the subtitle is short.
 Row(Modifier.fillMaxWidth().heightIn(min = 64.dp).padding(horizontal = 20.dp, vertical = 12.dp),
  verticalAlignment = Alignment.CenterVertically) {
  // The weighted column takes all width left over, which pushes the switch to the right edge.
  Column(Modifier.weight(1f)) {
   Text(title, color = AppPalette.Ink, fontSize = 16.sp,
    fontFamily = FontFamilies.serifFamily(), fontWeight = FontWeight.SemiBold)
   Text(sub, color = AppPalette.Ink3, fontSize = 12.5.sp)
  }
  ImportSwitch(checked, on)
 }
}

@Composable
fun ActionItem(title: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
 // The enabled flag changes only the background, text colour and weight; the click handler is
 // attached either way.
 Box(modifier.clip(RoundedCornerShape(11.dp))
  .then(if (enabled) Modifier.background(AppPalette.ChipBg) else Modifier)
  .clickable { onClick() }
  .padding(vertical = 10.dp),
  contentAlignment = Alignment.Center) {
  Text(title, color = if (enabled) AppPalette.Red else AppPalette.Ink3, fontSize = 14.sp,
   fontWeight = if (enabled) FontWeight.Bold else FontWeight.Medium)
 }
}

// 列表与下载图标的路径
val IC_LIST: List<List<PathNode>> = listOf(
 listOf("M8 6h13", "M8 12h13", "M8 18h13", "M3 6h.01", "M3 12h.01", "M3 18h.01")).map { it.flatMap(::addPathNodes) }
/**
 * Each inner list of path strings is parsed and concatenated into one node list, so IC_LIST gives
 * one list with six subpaths and IC_DOWN gives three separate lists.
 */
val IC_DOWN: List<List<PathNode>> = listOf(listOf("M12 15V3"), listOf("M21 15v4a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-4"), listOf("M7 10l5 5 5-5")).map { it.flatMap(::addPathNodes) }
