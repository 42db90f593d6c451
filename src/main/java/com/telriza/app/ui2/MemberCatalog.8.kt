/*
 * Provides three Compose pieces for member screens: a centered confirmation dialog, a tappable
 * trial banner, and a gate that shows either a prompt screen or the caller's content. None of them
 * holds state. Taps are reported only through the callbacks passed in, so the caller owns
 * dismissal and navigation. The gate reads MemberGate each time it composes, so a membership
 * change appears only after recomposition.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telriza.app.member.MemberGate

// 金会员色板
private val GOLD_SOFT = Color(0xFFF6EBCD)
/**
 * Used at full strength for the banner's title text and as the end of both banner gradients, and
 * at 30% alpha for the banner border.
 */
private val GOLD_DEEP = Color(0xFF6E5318)

// ─── 兑换成功居中弹窗：对勾 + 标题 + 说明 + 「好的」 ───
@Composable
fun successDialog(message: String, heading: String = "兑换成功", onDismiss: ()->Unit){
    // A back press or outside tap calls onDismiss, and so does the button. The dialog stays
    // visible as long as it is composed, so onDismiss must remove it from composition.
    Dialog(onDismissRequest = onDismiss){
        // Clipping before the background cuts the rectangle fill to the rounded corners. Padding
        // comes last so the 24dp spacing sits inside the filled area.
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(AppColors.surface, RectangleShape).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally){
            // A 28dp corner radius on a 56dp box is half the side, which makes the badge a circle.
            Box(Modifier.size(56.dp).clip(RoundedCornerShape(28.dp))
                    .background(Brush.linearGradient(listOf(Color(0xFFF6D365), Color(0xFFE0A93C)))),
                contentAlignment = Alignment.Center){
                Text("✓", fontSize = 30.sp, color = Color.White, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(14.dp))
            Text(heading, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = AppColors.ink, fontFamily = V4Fonts.sansFamily())
            Spacer(Modifier.height(8.dp))
            Text(message, fontSize = 13.sp, color = AppColors.ink2, lineHeight = 20.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(20.dp))
            // Because clickable comes before padding, the whole padded bar is the tap target, not
            // just the text.
            Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(Brush.linearGradient(listOf(Color(0xFFD9A94E), getGoldDeep())))
                    .clickable { onDismiss() }.padding(vertical = 12.dp),
                contentAlignment = Alignment.Center){
                Text("好的", fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }
}

// ─── 金色「领取 7 天体验」条 ───
@Composable
fun trialStrip(onTap: ()->Unit){
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(15.dp)).background(AppColors.goldBg, RectangleShape)
            .border(1.dp, GOLD_DEEP.copy(alpha = 0.3f), RoundedCornerShape(15.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically){
        Box(Modifier.size(34.dp).clip(RoundedCornerShape(10.dp))
                .background(Brush.linearGradient(listOf(GOLD_SOFT, GOLD_DEEP))),
            contentAlignment = Alignment.Center){
            Text("★", fontSize = 17.sp, color = Color.White)
        }
        Spacer(Modifier.width(11.dp))
        // The weight gives this column the width left after the icon and button, so long text
        // wraps instead of pushing the button off the row.
        Column(Modifier.weight(1f, fill = true)){
            Text("免费体验 7 天 · VIP 全功能", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = GOLD_DEEP, fontFamily = V4Fonts.sansFamily())
            Text("限领一次 · 到期自动回注册 · 不自动扣费", fontSize = 11.sp, color = AppColors.ink3)
        }
        // A 999dp radius is larger than half of this pill's height, so its ends are fully rounded.
        Box(Modifier.clip(RoundedCornerShape(999.dp))
                .background(Brush.linearGradient(listOf(GOLD_SOFT, GOLD_DEEP)))
                .clickable { onTap() }.padding(horizontal = 15.dp, vertical = 8.dp)){
            Text("领 取", fontSize = 12.5.sp, fontWeight = FontWeight.Bold, color = Color.White)
        }
    }
}

// ─── 会员门禁：不满足会员条件 → VipPromptScreen（sub=true 按订阅权限判定，否则需 VIP/SVIP 等级）；满足则显示 content ───
@Composable
fun showMemberGate(nav: AppNavigator, message: String, sub: Boolean = false, content: @Composable ()->Unit){
    // Nothing is blocked while the gate is disabled. For example, with sub=false, the gate enabled
    // and level "SVIP", blocked is false; any other level string is blocked, and the comparison is
    // exact and case-sensitive.
    val blocked = if (sub) (MemberGate.isGateEnabled() && !MemberGate.hasSubAccess())
                  else (MemberGate.isGateEnabled() && MemberGate.level() != "VIP" && MemberGate.level() != "SVIP")
    if (blocked) {
        // When blocked, content is never composed. The sub flag is passed through unchanged.
        VipPromptScreen(nav, message, sub)
    } else content()
}
