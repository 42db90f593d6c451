/*
 * The gate of the main shell's member routes: a plain gate needs VIP, an experimental one SVIP;
 * a blocked user gets a prompt page that leads to the member centre. The feature check
 * requireMembership toasts the tier a feature needs. Both read MemberGate, so until the server has
 * answered every gate counts the user as not a member. The member pages are in MemberCenter.kt
 * (same facade MemberCardKt).
 */
@file:JvmName("MemberCardKt")
@file:JvmMultifileClass
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.MemberGate

// ─── 会员门禁：未满足等级 → 开通引导；满足则显示 content（experimental 页需 SVIP） ───
@Composable
fun MemberGate(nav: NavActions, label: String, experimental: Boolean = false, content: @Composable () -> Unit) {
    // A plain gate lets the user through only when MemberGate.level() is exactly "VIP" or "SVIP",
    // while an experimental gate asks hasSubAccess() instead, so a "VIP" user is blocked there
    // whenever hasSubAccess() is false. When isGateEnabled() is false, both branches give false
    // and nothing is blocked.
    val blocked = if (experimental) (MemberGate.isGateEnabled() && !MemberGate.hasSubAccess())
                  else (MemberGate.isGateEnabled() && MemberGate.level() != "VIP" && MemberGate.level() != "SVIP")
    // A blocked user gets the prompt in place of content, so content is never composed and none of
    // its effects or loads start. The experimental flag is passed on as needSvip, which makes the
    // prompt name SVIP.
    if (blocked) MemberPrompt(nav, label, experimental) else content()
}

/** 未开通：锁屏引导，前往会员中心或返回。 */
@Composable
fun MemberPrompt(nav: NavActions, label: String, needSvip: Boolean) {
    // The tier named in the title and on the button depends only on needSvip, not on the level the
    // user holds now.
    val required = if (needSvip) "SVIP" else "VIP"
    Column(Modifier.fillMaxSize().background(AppPalette.bg)) {
        // The top bar's back arrow pops this route, the same as the 再看看 button below.
        MemberTopBar("$label · 会员专享", nav.pop)
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(40.dp))
            Text("「$label」为 $required 功能", color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                if (needSvip) "开通 SVIP 即可使用本功能及全部权益。" else "开通 VIP 即可解锁放线、全理气、专业工具与随身笔记。",
                color = AppPalette.ink3, fontSize = 13.sp, textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(28.dp))
            // Pushes the member centre without popping this prompt first, so the prompt is still
            // under it on the stack.
            MemberButton("前往开通 $required", AppPalette.red) { nav.push(PageId.MEMBER_CENTER) }
            Spacer(Modifier.height(12.dp))
            MemberButton("再看看", AppPalette.ink3) { nav.pop() }
        }
    }
}

/** 功能权益校验：无权限时提示所需会员等级并返回 false。 */
fun Context.requireMembership(key: String, tier: String): Boolean = MemberGate.check(this, key, tier)

internal fun memberToast(ctx: Context, msg: String) = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()

@Composable
internal fun MemberTopBar(title: String, onBack: () -> Unit) {
    // The title is centred on the whole 46dp bar, not on the space left beside the back box, so it
    // stays centred whatever the arrow's size.
    Box(Modifier.fillMaxWidth().height(46.dp).padding(horizontal = 10.dp)) {
        // The tap target is the 34dp square around the arrow, not the whole bar.
        Box(Modifier.align(Alignment.CenterStart).size(34.dp).clickable { onBack() }, contentAlignment = Alignment.Center) {
            Text("‹", color = AppPalette.ink, fontSize = 24.sp)
        }
        Text(title, Modifier.align(Alignment.Center), color = AppPalette.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun MemberCardBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The caller's modifier comes first, so its settings sit outside the fill, clip, background,
    // border and padding. Clip and border share the 13dp radius, so the background does not show
    // past the border's corners.
    Column(
        modifier.fillMaxWidth().clip(RoundedCornerShape(13.dp)).background(AppPalette.surface)
            .border(1.dp, AppPalette.line, RoundedCornerShape(13.dp)).padding(14.dp),
    ) { content() }
}

@Composable
internal fun MemberButton(text: String, color: Color, onClick: () -> Unit) {
    // Clip comes before background and clickable, so both the fill and the touch ripple follow the
    // 12dp corners. The label is always white, so color is the only part a caller changes.
    Box(
        Modifier.fillMaxWidth().height(44.dp).clip(RoundedCornerShape(12.dp)).background(color).clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) { Text(text, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
}
