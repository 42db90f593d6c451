/*
 * The pieces of the main shell (NavGraph.kt) that no file of the first commit held, in their
 * plainest working form: the page header, the home tab (首页: the tools, each opening its route)
 * and the mine tab (我的: the signed-in user, the account pages, login and logout).
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.LoginSession
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.qingnang.QingNangPrefs

/** A page's top row: back arrow, title and subtitle, and an optional trailing action. */
@Composable
fun PageHeader(
    title: String,
    subtitle: String? = null,
    onBack: () -> Unit,
    trailing: (@Composable () -> Unit)?,
) {
    Row(
        Modifier.fillMaxWidth().background(AppPalette.surface).statusBarsPadding().padding(horizontal = 8.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("‹", color = AppPalette.ink, fontSize = 26.sp, modifier = Modifier.clickable(onClick = onBack).padding(horizontal = 8.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = AppPalette.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            if (subtitle != null) Text(subtitle, color = AppPalette.ink3, fontSize = 12.sp)
        }
        trailing?.invoke()
    }
    HorizontalDivider(color = AppPalette.hair)
}

private val LAUNCHER_TOOLS: List<Pair<PageId, String>> = listOf(
    PageId.LUOPAN_DIAL to "中观罗盘",
    PageId.CAMERA_COMPASS to "相机罗盘",
    PageId.B1_AXIS to "坐向测量",
    PageId.B4_AZIMUTH to "方位测量",
    PageId.C_PROJECT to "项目放线",
    PageId.SURVEY_MAIN to "面积高差",
    PageId.RTK_CONNECT to "RTK连接",
    PageId.LU_RULER to "鲁班尺",
    PageId.MAG_DECL to "磁偏角",
    PageId.LIQI_TAB to "理气",
    PageId.RIKE_LIST to "日课",
    PageId.D_TOOLS to "专业工具",
    PageId.ALL_INDEX to "全部页面",
)

/** 首页: the app's tools, each tile opening its page. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LauncherScreen(nav: NavActions) {
    Column(Modifier.fillMaxSize().background(AppPalette.bg).verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().background(AppPalette.red).statusBarsPadding().padding(20.dp)) {
            Text("中观罗盘", color = AppPalette.onRed, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            Text("罗盘 · RTK 测量 · 理气", color = AppPalette.onRedDim, fontSize = 13.sp)
        }
        FlowRow(
            Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 3,
        ) {
            // 青囊秘笈 joins the tools while 青囊设置 → 在工具页显示 is on.
            (LAUNCHER_TOOLS + listOf(PageId.QN_GATE to "青囊秘笈").filter { QingNangPrefs.showInHomeState.value }).forEach { (page, label) ->
                Box(
                    Modifier.weight(1f).height(72.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.surface)
                        // 首页 is under no project: a tile opens its page with the stored scope cleared (日课 → 全部日课).
                        .clickable { ScopeStore.setProject("", 0); nav.push(page) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(label, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}

private val MINE_ENTRIES: List<Pair<PageId, String>> = listOf(
    PageId.PROFILE to "个人资料",
    PageId.MEMBER_CENTER to "会员中心",
    PageId.MY_COUPONS to "我的优惠券",
    PageId.SHOP_ORDER_LIST to "我的订单",
    PageId.MSG_LIST to "消息中心",
    PageId.FEEDBACK_LIST to "意见反馈",
    PageId.HELP_CENTER to "帮助中心",
    PageId.SYSTEM_SETTINGS to "系统设置",
    PageId.ABOUT to "关于我们",
)

/** 我的: who is signed in (or a login entry), the account pages, and logout. */
@Composable
fun MineScreen(nav: NavActions) {
    Column(Modifier.fillMaxSize().background(AppPalette.bg).verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().background(AppPalette.red).statusBarsPadding().padding(20.dp)) {
            if (nav.loggedIn) {
                val phone = LoginSession.getPhone()
                // An 11-digit login name shows only its last four digits.
                val name = if (phone.length == 11 && phone.all { it.isDigit() }) "尾号" + phone.takeLast(4) else phone.ifBlank { "已登录" }
                Text(name, color = AppPalette.onRed, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            } else {
                Text(
                    "登录 / 注册",
                    color = AppPalette.onRed,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { nav.requestLogin() },
                )
                Spacer(Modifier.height(4.dp))
                Text("登录后同步项目与会员权益", color = AppPalette.onRedDim, fontSize = 13.sp)
            }
        }
        Column(Modifier.fillMaxWidth().padding(12.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.surface)) {
            MINE_ENTRIES.forEachIndexed { i, (page, label) ->
                if (i > 0) HorizontalDivider(color = AppPalette.hair)
                Row(
                    Modifier.fillMaxWidth().clickable { nav.push(page) }.padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(label, color = AppPalette.ink, fontSize = 15.sp, modifier = Modifier.weight(1f))
                    Text("›", color = AppPalette.ink4, fontSize = 18.sp)
                }
            }
        }
        if (nav.loggedIn) {
            Box(
                Modifier.fillMaxWidth().padding(12.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.surface)
                    .clickable { nav.logout() }.padding(14.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("退出登录", color = AppPalette.red, fontSize = 15.sp)
            }
        }
    }
}
