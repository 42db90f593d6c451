package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.screens.AppPalette as win95
import com.telriza.app.screens.BackupScreens.LineIcon as StrokeIcon
import com.telriza.app.screens.BackupScreens.authenticate
import com.telriza.app.screens.NavActions as NavController
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.V4Fonts.monoFamily as MonoFont
import com.telriza.app.ui2.V4Fonts.sansFamily as SansFont
import com.telriza.app.ui2.V4Fonts.serifFamily as SerifFont
import com.telriza.app.ui2.topAppBar as TopBar

@Composable
fun QnGateScreen(nav: NavController) {
    // 首次进入先展示说明页
    var showIntro by remember { mutableStateOf(!QingNangPrefs.isIntroSeen) }
    // The intro is shown until accepted. Its callback flips showIntro, and the next recomposition
    // falls through to the lock check below.
    if (showIntro) {
        QnIntroScreen(nav.pop) { showIntro = false }
        // This returns before any effect is registered, so neither the redirect nor authentication
        // starts while the intro is visible.
        return
    }

    val context = LocalContext.current

    // 未开锁直接进列表
    LaunchedEffect(Unit) {
        if (!QingNangPrefs.isLockEnabled) {
            nav.pop()
            nav.push(PageId.QN_LIST)
        }
    }
    // The redirect effect above only runs after this composition finishes, so returning here keeps
    // the lock UI and its authentication effect from composing when the lock is off.
    if (!QingNangPrefs.isLockEnabled) return

    // The hint persists across recompositions and starts at the prompt text again when the screen
    // re-enters composition.
    var hint by remember { mutableStateOf("指纹 / 面容解锁") }

    // 开锁时进入即触发认证
    LaunchedEffect(Unit) {
        // This runs once each time the gate enters composition. A failure only changes the hint,
        // and retrying is left to the button below.
        authenticate(context, "验证身份以启封私藏", onResult = { ok ->
            if (ok) {
                // The gate is popped before the list is pushed, so the list takes the gate's place
                // instead of sitting above it.
                nav.pop()
                nav.push(PageId.QN_LIST)
            } else {
                hint = "认证失败 · 可再试一次"
            }
        })
    }

    Column(modifier = Modifier.fillMaxSize().background(win95.bg)) {
        TopBar("", onBack = nav.pop)
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 44.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(88.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(win95.accent),
                contentAlignment = Alignment.Center
            ) {
                Text("青", color = Color.White, fontSize = 48.sp, fontWeight = FontWeight.Bold, fontFamily = SerifFont)
            }
            Spacer(Modifier.height(26.dp))
            Text("青囊秘笈", fontFamily = SerifFont, fontWeight = FontWeight.Medium, fontSize = 27.sp, color = win95.ink85, letterSpacing = 2.sp)
            Spacer(Modifier.height(9.dp))
            Text(hint, fontFamily = SerifFont, fontSize = 14.sp, color = win95.ink60, letterSpacing = 1.sp)
            Spacer(Modifier.height(40.dp))

            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(win95.panel)
                    .clickable {
                        // This is the same result handling as the automatic attempt, so a success
                        // from either path leads to the same navigation.
                        authenticate(context, "验证身份以启封私藏", onResult = { ok ->
                            if (ok) {
                                nav.pop()
                                nav.push(PageId.QN_LIST)
                            } else {
                                hint = "认证失败 · 可再试一次"
                            }
                        })
                    },
                contentAlignment = Alignment.Center
            ) {
                // 指纹纹路：每组为一条折线（24 格坐标）
                StrokeIcon(
                    listOf(
                        listOf(Offset(12f, 11f), Offset(12f, 16f)),
                        listOf(Offset(8f, 7.6f), Offset(12f, 5.9f), Offset(16f, 7.6f)),
                        listOf(Offset(6f, 10f), Offset(12f, 7.3f), Offset(18f, 10f)),
                        listOf(Offset(9f, 13f), Offset(12f, 11.9f), Offset(15f, 13f), Offset(15f, 17f)),
                    ),
                    win95.accent,
                    40.dp,
                    1.6f
                )
            }
            Spacer(Modifier.height(14.dp))
            Text(
                text = "点此解锁",
                fontFamily = SansFont,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                color = win95.accent
            )
        }
        Text(
            "🔒 本地私藏 · 不联网 · 不上传",
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 24.dp),
            fontSize = 11.sp,
            color = win95.hint,
            fontFamily = MonoFont,
            textAlign = TextAlign.Center
        )
    }
}

// 辅助：把子内容包成一张圆角描边卡片
@Composable
fun task(content: @Composable ColumnScope.() -> Unit) {
    // Clip comes before background so the fill gets the rounded corners. The border repeats the
    // same 18dp shape so the outline matches.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(win95.surface)
            .border(1.dp, win95.line, RoundedCornerShape(18.dp))
    ) { content() }
}
