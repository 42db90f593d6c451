/*
 * Compose pieces for a privacy introduction page and a cloud backup toggle: a toggle row, an
 * icon-and-text card, and a full page that stacks several cards under a top bar with an enter
 * button at the bottom. All three are stateless. State and navigation arrive as parameters and
 * leave through callbacks, so the caller owns the toggle value and decides what back and enter do.
 * PrivacyIntroContent builds its body by calling InfoCard once per point.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The switch shows exactly the checked value passed in and only reports taps through
 * onCheckedChange. The caller must store the new value so the row recomposes, otherwise the switch
 * snaps back.
 */
@Composable
fun CloudBackupSection(
    icon: @Composable () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // heightIn sets a 64dp minimum for the whole row, and the padding added after it sits inside
    // that minimum. That leaves 64 - 2×12 = 40dp for content, the same as the icon tile.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile is clipped before the background is drawn, so the fill follows the 11dp rounded
        // corners. The icon lambda is centered inside it.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(11.dp))
                .background(AppPalette.iconTile),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the text column all the width left after the tile, the spacer and the
        // switch, which pushes the switch to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "云端备份",
                color = AppPalette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamilies.sansFamily,
            )
            Text(
                text = "默认关 · 仅备份 / 移机时开启",
                color = AppPalette.ink3,
                fontSize = 12.5.sp,
            )
        }
        ImportSwitch(checked, onCheckedChange)
    }
}

/**
 * icon is a plain string drawn as text (an emoji at every call site here), not a composable slot
 * like CloudBackupSection's icon.
 */
@Composable
fun InfoCard(
    icon: String,
    title: String,
    body: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
    ) {
        Text(
            text = icon,
            modifier = Modifier.padding(end = 14.dp),
            fontSize = 22.sp,
        )
        // Weighted so a long body wraps within the remaining width rather than overflowing the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = AppPalette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.serifFamily,
            )
            Spacer(Modifier.height(3.dp))
            Text(
                text = body,
                color = AppPalette.ink2,
                fontSize = 13.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamilies.serifFamily,
            )
        }
    }
}

/**
 * onBack is wired to the top bar and onEnter to the bottom button.
 */
@Composable
fun PrivacyIntroContent(onBack: () -> Unit, onEnter: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().background(AppPalette.background)) {
        TopBar(title = "青囊秘笈", onBack = onBack)
        // weight(1f) gives the scroll area a bounded height, namely whatever the top bar and
        // button leave over, and verticalScroll needs that bound. The padding comes after
        // verticalScroll, so it belongs to the scrolled content and moves with it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
        ) {
            // Uses the same clip-then-background order as the backup icon tile, here for a 72dp
            // badge.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(AppPalette.red),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "青",
                    color = Color.White,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontFamilies.serifFamily,
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = "随身口诀笔记本 · 绝对私密",
                color = AppPalette.ink3,
                fontSize = 14.sp,
                fontFamily = FontFamilies.serifFamily,
            )
            Spacer(Modifier.height(22.dp))

            // The cards stack in the order written. Each card adds 10dp of vertical padding, so
            // neighbouring texts end up 20dp apart.
            InfoCard(
                icon = "📂",
                title = "只存这台手机",
                body = "口诀全部保存在 App 私有沙盒目录。没有 Root,其他应用、清理软件都读不到、删不掉。",
            )
            InfoCard(
                icon = "🚫",
                title = "不联网 · 不上传",
                body = "青囊默认全程不走任何网络,你的口诀不会离开这部手机(云端备份需你手动开启并确认)。",
            )
            InfoCard(
                icon = "🔒",
                title = "可上锁(指纹 / 面容)",
                body = "可在设置里用指纹 / 面容上锁。钥匙就是你本人,无需记密码;徒弟、客户借手机看罗盘度数,也打不开你的口诀本。",
            )
            InfoCard(
                icon = "✍️",
                title = "随手记 · 自由建",
                body = "点「新建空白书」即得空白书,直接打字或长按粘贴整段内容,保存即成电子书;也可导入 TXT / MD。",
            )
            InfoCard(
                icon = "🔊",
                title = "可朗读(本地)",
                body = "用系统自带语音离线朗读,外业开车、立向时也能听口诀,朗读时屏幕常亮不息屏。",
            )
        }

        // Enter button pinned below the scrolling content, above the navigation bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 20.dp),
        ) {
            // The surrounding Box applies the navigation bar inset first and then its own padding,
            // so the 20dp bottom gap is measured above the bar. The button fills the remaining
            // width.
            PrimaryButton("进入青囊", null, Modifier.fillMaxWidth(), onEnter)
        }
    }
}
