/*
 * Collects what the rike detail screen calls. It names palette tones and the serif family as that
 * screen reads them, exposes the opened record from ScopeStore, and adds a back action, a login
 * prompt and a centred detail header. The remaining panels pass their arguments straight on to
 * showLuopanResult, ScheduleBody and RikeQiMenBody. The record is only there after the list has
 * stored it (openRike in RikeListSupport.kt), and because current is nullable the screen must
 * handle having none.
 */
package com.telriza.app.v4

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import almanac.CourseResBean
import com.telriza.app.luopanapi.RikeDto
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.rike.RikeRepo
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.showLuopanResult

// The rike detail screen reads these palette tones under these names.
val AppPalette.rkCellBorder: Color get() = AppPalette.rkTableLine
val AppPalette.rkJishiMark: Color get() = AppPalette.rkVerdict
val AppPalette.chipBorder: Color get() = AppPalette.hair2
val AppPalette.pillarInk: Color get() = AppPalette.rkPillar
val AppPalette.screenBg: Color get() = AppPalette.bg

/** 宋体（标题与四柱） */
fun serifFamily(): FontFamily = AppFonts.serif

/** 当前打开的日课记录（日课列表点开时记下） */
val ScopeStore.current: RikeDto? get() = detail

/** 返回上一页 */
val NavActions.back: () -> Unit get() = pop

/** 未登录时代替需要登录的页面：说明与登录入口。 */
@Composable
fun LoginRequiredScreen(nav: NavActions) {
    // The message and the button are centred on a full-screen background. Tapping the button only
    // calls requestLogin; this screen keeps no state of its own.
    Box(Modifier.fillMaxSize().background(AppPalette.bg), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("登录后查看", color = AppPalette.ink2, fontSize = 15.sp)
            // clip comes before clickable, so the press ripple keeps the 12dp rounded corners.
            // padding comes after clickable, so the whole pill is tappable and not just the text.
            Box(Modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, AppPalette.hair2, RoundedCornerShape(12.dp)).clickable { nav.requestLogin() }.padding(horizontal = 22.dp, vertical = 9.dp)) {
                Text("去登录", color = AppPalette.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** 详情页头：返回、标题与副标题 */
@Composable
fun DetailTopBar(title: String, subtitle: String, onBack: () -> Unit) {
    // The row holds the back button, then a title column weighted to take the free width, then a
    // fixed spacer.
    Row(Modifier.fillMaxWidth().background(AppPalette.surface).padding(horizontal = 8.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onBack).padding(horizontal = 10.dp, vertical = 6.dp)) {
            Text("‹ 返回", color = AppPalette.ink2, fontSize = 14.sp)
        }
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = serifFamily())
            // The subtitle here is a non-null String, so a caller with none passes a blank one,
            // and that draws nothing.
            if (subtitle.isNotBlank()) Text(subtitle, color = AppPalette.ink3, fontSize = 12.sp)
        }
        // The 64dp spacer sits opposite the back button so the centred title column is not pushed
        // toward the right edge. Changing the back label's width changes this balance.
        Spacer(Modifier.width(64.dp))
    }
}

/** 丛辰：日课神煞、各段与未取到的分析；rawType 非空时说明用事无法识别。 */
@Composable
fun CongChenPanel(cc: RikeRepo.CongChen?, loading: Boolean, rawType: String) {
    // Only cc's out field is passed on. A null cc becomes a null result, and what is then drawn
    // for loading and rawType is decided by showLuopanResult.
    showLuopanResult(cc?.out, loading, rawType)
}

/** 丛辰以外的择日法（正体、斗首、奇门、鳌极），按 mode 取各自的内容。 */
@Composable
fun ZeriModePanel(ctx: RikeRepo.DetailContext, hour: Int, mode: Int, rows: List<CourseResBean>) {
    // Only the inner ctx of the detail context is passed; hour, mode and rows go through
    // unchanged.
    ScheduleBody(ctx.ctx, hour, mode, rows)
}

/**
 * rkRowLabel and rkCaption (below) both read rkLabel, and rkSluiLine and rkCellBorder both read
 * rkTableLine. Changing a source tone therefore moves all of its aliases together.
 */
val AppPalette.rkRowLabel: Color get() = AppPalette.rkLabel
val AppPalette.rkSluiLine: Color get() = AppPalette.rkTableLine

/** 一行判词：名目、内容、等级 */
data class Judge(val key: String, val text: String, val levelText: String)

/** 斗首标题里的山：日课的坐山 */
fun almanac.DayArgs.formatDay(): String = initial

val AppPalette.rkQmMark: Color get() = AppPalette.rkQmXing
val AppPalette.rkCaption: Color get() = AppPalette.rkLabel

/** 第三门择日法：奇门 */
@Composable
fun ThirdSchoolBody(ctx: com.telriza.app.rike.RikeTypes.Ctx, hour: Int) {
    // This is a pass-through: the 奇门 body is drawn from the same ctx and hour.
    RikeQiMenBody(ctx, hour)
}
