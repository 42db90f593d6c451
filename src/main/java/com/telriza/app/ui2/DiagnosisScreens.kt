/*
 * Compose pieces for connection troubleshooting: a tappable notice pill, a warning card that
 * explains a SessionHint in plain words with one action button, and a dialog that walks through
 * illustrated setup steps. The card and the dialog both branch on the same SessionHint. The dialog
 * keeps its current step in remembered state and hands it to MenuScreenContent, which can read and
 * change it.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rtk.session.SessionHint

/** 通用提示条：普通 / riot 两种语气，点按触发 [onClick]。 */
@Composable
fun showNoticeText(
    message: String,
    riot: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the ripple follow the
    // rounded corners. Clickable comes before padding, so the padded area is tappable too.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(8.dp))
            .background(if (riot) AppColors.redInk else AppColors.surface2)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(message, color = if (riot) Color.White else AppColors.ink3, fontSize = 13.sp, fontWeight = if (riot) FontWeight.SemiBold else FontWeight.Medium)
    }
}

/**
 * 诊断卡：按会话提示直说问题成因（白话），
 * 并给出去 CORS 差分或查看排查步骤的入口。
 */
@Composable
fun showDiagnosisCard(
    hint: SessionHint,
    onGoCors: () -> Unit,
    onOpenGuide: () -> Unit,
) {
    val disclaimer = SETUP_GUIDE_DISCLAIMER
    // Used as an expression with no else branch, this when must cover every SessionHint value. Any
    // new hint value will not compile until it gets a title and body here.
    val (title: String, body: String) = when (hint) {
        SessionHint.WAIT_DIFF -> Pair(
            "设备已连接，暂未获得差分",
            "① 看诊断卡「接收机已确认」／「已交给系统」是否跟着「CORS↓RTCM」一起涨\n" +
                "② 未填 CORS 就填一个（设备需设为「手簿差分」），填好会自动接入，不用断开重连",
        )
        SessionHint.NO_BYTES -> Pair(
            "设备没有发送任何数据",
            "接收机的蓝牙口没打开数据输出，需在厂家软件或主机网页里打开一次。",
        )
        SessionHint.NO_NMEA -> Pair(
            "设备发送的不是标准定位数据",
            "请把主机蓝牙口的输出格式设为 NMEA-0183（至少含 GGA，1Hz）。",
        )
        SessionHint.NO_POSITION -> Pair(
            "接收机在发空的定位语句",
            "GGA 一直在来，但经纬度和卫星数都是空的。先看主机自己显示多少颗星："
                + "主机也是 0 星就查天线、到室外；主机明明有星甚至已经固定，那就是它没把位置输出到这个蓝牙口"
                + "——去厂家软件里打开 GGA 输出，或换一个蓝牙口试试。",
        )
    }
    // Only WAIT_DIFF points to CORS setup, because there the device is already sending data. The
    // other three hints are output problems on the receiver itself, so they open the step guide
    // instead.
    val (actionLabel: String, action) = if (hint == SessionHint.WAIT_DIFF) {
        Pair("去 CORS 差分", onGoCors)
    } else {
        Pair("查看排查步骤", onOpenGuide)
    }
    // The background and the border use the same 12dp shape, so the border lines up with the
    // clipped corners.
    Column(Modifier.fillMaxWidth(1f).clip(RoundedCornerShape(12.dp)).background(AppColors.warnBg).border(
        1.dp, AppColors.stateWarn.copy(alpha = 0.30f), RoundedCornerShape(12.dp),
    ).padding(14.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(title, color = AppColors.stateWarn, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        Text(body, color = AppColors.ink2, fontSize = 13.sp, lineHeight = 19.sp)
        Spacer(Modifier.height(10.dp))
        // A 999dp corner radius turns the button into a pill at any height.
        Box(
            Modifier.clip(RoundedCornerShape(999.dp)).background(AppColors.redBg)
                .clickable { action() }.padding(horizontal = 14.dp, vertical = 6.dp),
        ) { Text(actionLabel, color = AppColors.redInk, fontSize = 13.sp, fontWeight = FontWeight.SemiBold) }
    }
}

/**
 * 故障排查引导：按会话提示从对应的
 * [SETUP_GUIDE_IMAGES] 图文步骤开始展示。
 */
@Composable
fun showDiagnosisDialog(hint: SessionHint, onDismiss: () -> Unit) {
    // Keying remember on hint resets the step to indexOfStage(hint) whenever the hint changes.
    // Otherwise the step the user has navigated to survives recomposition.
    val step = remember(hint) { mutableStateOf(indexOfStage(hint)) }
    // step.value must stay a valid index into SETUP_GUIDE_IMAGES, or this lookup throws.
    val cur = SETUP_GUIDE_IMAGES[step.value]
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        title = { Text("排查步骤") },
        text = { MenuScreenContent(cur, step) },
    )
}
