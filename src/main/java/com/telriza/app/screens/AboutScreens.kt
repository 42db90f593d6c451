/*
 * Builds the app's About page and its open-source font licence page as Compose screens. Both use
 * the same layout: a fixed PageHeader whose back action calls nav.pop, then a scrolling column
 * below it. On AboutScreen the "开源字体声明" text pushes PageId.OSS_FONTS, and that route renders
 * FontLicenseScreen through OssFontsScreen. FontLicenseScreen shows one InfoSection card per
 * bundled font. Colours come from AppPalette and headings use serifFamily, so changing those
 * shared values restyles both pages.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.v4.serifFamily

/**
 * Only the inner column scrolls, so the header stays pinned while the logo, texts and footer move
 * beneath it.
 */
@Composable
fun AboutScreen(nav: NavActions) {
    Column(
        Modifier
            .fillMaxSize()
            .background(AppPalette.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader("关于我们", onBack = nav.pop, trailing = null)
        // Padding comes after verticalScroll in the modifier chain, so it insets the scrolled
        // content rather than shrinking the scrolling viewport.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(64.dp))
            Image(
                painter = painterResource(R.drawable.ic_launcher),
                contentDescription = "中观罗盘",
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(24.dp))
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = "中观罗盘", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = AppPalette.ink, fontFamily = serifFamily())
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = "测量 · 项目 · 交流 · 学习", fontSize = 15.sp, color = AppPalette.ink3)
            Spacer(modifier = Modifier.height(48.dp))
            // Clip comes before clickable, so the press ripple follows the 10dp rounded shape.
            // Padding comes after clickable, so the padded area also takes taps and the touch
            // target is larger than the glyphs.
            Text(
                text = "开源字体声明",
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { nav.push(PageId.OSS_FONTS) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                fontSize = 14.sp, fontWeight = FontWeight.Medium,
                color = AppPalette.readInk
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The bottom padding of 28dp keeps the last footer line clear of the screen edge once
            // the page is scrolled to its end.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 28.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The version text is a fixed literal, so a new release number must be edited here
                // by hand.
                Text(
                    text = "版本号 1.1.0 (build 245)",
                    color = AppPalette.ink3,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "ICP备案信息:蜀ICP备2000000000号-1",
                    color = AppPalette.ink3,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = "Copyright © 2026 云帆工作室 All Rights Reserved",
                    color = AppPalette.ink4,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Clip comes before background, so the surface colour fills only the rounded 14dp shape. Padding
 * after background puts the 16dp inside the card. Line breaks in body start new lines, and the
 * 20sp lineHeight sets their spacing.
 */
@Composable
fun InfoSection(title: String, body: String) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppPalette.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = AppPalette.ink, fontFamily = serifFamily())
        Text(body, fontSize = 13.sp, color = AppPalette.ink3, lineHeight = 20.sp)
    }
}

/** The OSS_FONTS route (开源字体声明) shows the font licence page. */
@Composable
fun OssFontsScreen(nav: NavActions) = FontLicenseScreen(nav)

/**
 * Uses the same pinned-header, scrolling-body structure as AboutScreen, with 12dp between every
 * child of the scrolling column.
 */
@Composable
fun FontLicenseScreen(nav: NavActions) {
    Column(
        Modifier
            .fillMaxSize()
            .background(AppPalette.bg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader("开源字体声明", onBack = nav.pop, trailing = null)
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "本应用界面所用字体均为开源免费字体,依据 SIL Open Font License 1.1(OFL-1.1)授权,可免费商用与嵌入分发。在此致谢并声明:",
                fontSize = 14.sp, color = AppPalette.ink2, lineHeight = 22.sp
            )
            // Each body is built by joining lines with "\n". The trailing web address is plain
            // text and does not open when tapped.
            InfoSection(
                "Noto Serif SC",
                "用途:标题、卦名、二十四山、罗盘、尺面等衬线文字\n" +
                    "版权:© 2017–2024 Adobe(部分字形设计 Ryoko Nishizuka 等)\n" +
                    "授权:SIL Open Font License, Version 1.1\n" +
                    "https://openfontlicense.org"
            )
            InfoSection(
                "JetBrains Mono",
                "用途:度数、距离、坐标、尺寸等数字\n" +
                    "版权:© 2020 The JetBrains Mono Project Authors\n" +
                    "授权:SIL Open Font License, Version 1.1\n" +
                    "https://github.com/JetBrains/JetBrainsMono"
            )
            Text(
                text = "正文无衬线字体使用系统自带字体(如苹方 / 系统默认),由操作系统提供,不随本应用分发。",
                color = AppPalette.ink3, fontSize = 13.sp, lineHeight = 20.sp
            )
            // The 12dp arrangement spacing is added on both sides of this spacer, so the two texts
            // end up 12 + 4 + 12 = 28dp apart.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "SIL Open Font License 1.1 摘要:字体可自由使用、研究、修改和再分发;但字体文件本身不得单独售卖,且不得以其保留字体名命名修改版。完整许可见上方各字体链接。",
                color = AppPalette.ink4, fontSize = 12.sp, lineHeight = 19.sp
            )
        }
    }
}
