/*
 * Renders two static Compose screens and a shared card: the about page shows the launcher icon,
 * the app name, a tagline, a tappable link and fixed footer text, and the font page lists font
 * credits through LicenseEntry cards. Both screens use one layout: a full-size column with a fixed
 * topAppBar whose back click calls nav.pop, above a second column that scrolls vertically.
 * Navigation is the only outside input, and no state is kept beyond each scroll position.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.telriza.app.R
import com.telriza.app.camera.MenuActionTask2

/**
 * 关于我们页面。
 * - "关于我们" 顶栏 (返回)
 * - Logo
 * - "中观罗盘"
 * - "测量 · 项目 · 交流 · 学习"
 * - 开源字体声明入口
 * - 版本号、ICP 备案信息、版权信息
 */
@Composable
fun AboutScreen(nav: NavigationActions) {
    // The outer column does not scroll, so the header stays pinned while only the inner column
    // below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.bg),
    ) {
        // ─── Header ───
        topAppBar(
            title = "关于我们",
            onBackClick = nav.pop,
        )

        // verticalScroll comes before padding, so the 24dp side padding lies inside the scrolled
        // content; rememberScrollState keeps the offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Vertical spacing from the top is 64dp, icon, 20dp, title, 8dp, tagline, 48dp, link,
            // 16dp, then the footer.
            Spacer(modifier = Modifier.height(64.dp))
            // Logo (96dp 圆角)
            Image(
                painter = painterResource(R.mipmap.ic_launcher),
                contentDescription = "中观罗盘",
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(24.dp)),
            )
            Spacer(modifier = Modifier.height(20.dp))
            // 中观罗盘文字
            Text(
                text = "中观罗盘",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.ink,
                fontFamily = V4Fonts.serifFamily,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // 副标题
            Text(
                text = "测量 · 项目 · 交流 · 学习",
                fontSize = 15.sp,
                color = AppColors.ink3,
            )

            // 间距
            Spacer(modifier = Modifier.height(48.dp))

            // 开源字体声明 (红色文字, 可点击)
            Text(
                text = "开源字体声明",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = AppColors.red,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = remember(nav) { MenuActionTask2(nav, 6) })
                    .padding(16.dp, 8.dp),
            )

            // In the link above, clip comes before clickable so the press ripple is rounded, and
            // padding comes after so the 16dp by 8dp inset is also tappable; remember(nav)
            // rebuilds the MenuActionTask2 handler only when nav changes.
            Spacer(modifier = Modifier.height(16.dp))

            // ─── 底部信息区 ───
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 28.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // spacedBy puts 8dp only between the three footer lines, and the parent's 28dp
                // bottom padding keeps the last line off the bottom edge.
                Text(
                    text = "版本号 1.1.1 (build 266)",
                    fontSize = 13.sp,
                    color = AppColors.ink3,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = "ICP备案信息:蜀ICP备2025160299号-4A",
                    fontSize = 13.sp,
                    color = AppColors.ink3,
                    textAlign = TextAlign.Center,
                )
                // The last line uses the lighter ink4 at 12sp, one step below the 13sp ink3 lines
                // above it.
                Text(
                    text = "Copyright © 2026 云川文化 All Rights Reserved",
                    fontSize = 12.sp,
                    color = AppColors.ink4,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Draws one credit card with a serif title over a body whose embedded newlines become separate
 * lines. clip precedes background so the surface fill takes the 14dp rounded corners, and padding
 * follows background so the fill also covers the 16dp inset.
 */
@Composable
fun LicenseEntry(title: String, body: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = AppColors.ink,
            fontFamily = V4Fonts.serifFamily,
        )
        Text(
            text = body,
            fontSize = 13.sp,
            color = AppColors.ink3,
            lineHeight = 20.sp,
        )
    }
}

/**
 * 开源字体声明页:列出所用开源字体的用途、版权与授权。
 */
@Composable
fun FontLicenseScreen(nav: NavigationActions) {
    // Uses the same pinned-header layout as AboutScreen, with the back click also bound to
    // nav.pop.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.bg),
    ) {
        topAppBar(
            title = "开源字体声明",
            onBackClick = nav.pop,
        )
        // The padding is 20dp at the sides and 16dp at the top and bottom, and it sits inside the
        // scrolled content because it follows verticalScroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "本应用界面所用字体均为开源免费字体,依据 SIL Open Font License 1.1(OFL-1.1)授权,可免费商用与嵌入分发。在此致谢并声明:",
                fontSize = 14.sp,
                color = AppColors.ink2,
                lineHeight = 22.sp,
            )

            LicenseEntry(
                title = "Noto Serif SC",
                body = "用途:标题、卦名、二十四山、罗盘、尺面等衬线文字\n版权:© 2017–2024 Adobe(部分字形设计 Ryoko Nishizuka 等)\n授权:SIL Open Font License, Version 1.1\nhttps://openfontlicense.org",
            )
            LicenseEntry(
                title = "JetBrains Mono",
                body = "用途:度数、距离、坐标、尺寸等数字\n版权:© 2020 The JetBrains Mono Project Authors\n授权:SIL Open Font License, Version 1.1\nhttps://github.com/JetBrains/JetBrainsMono",
            )

            Text(
                text = "正文无衬线字体使用系统自带字体(如苹方 / 系统默认),由操作系统提供,不随本应用分发。",
                fontSize = 13.sp,
                color = AppColors.ink3,
                lineHeight = 20.sp,
            )
            // The column's spacedBy(12dp) also applies on both sides of this spacer, so the gap it
            // produces is 12 + 4 + 12 = 28dp.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "SIL Open Font License 1.1 摘要:字体可自由使用、研究、修改和再分发;但字体文件本身不得单独售卖,且不得以其保留字体名命名修改版。完整许可见上方各字体链接。",
                fontSize = 12.sp,
                color = AppColors.ink4,
                lineHeight = 19.sp,
            )
        }
    }
}
