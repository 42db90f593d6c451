package com.telriza.app.v4

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import almanac.QiMenPalace
import almanac.QiMenResult
import com.telriza.app.rike.QimenParser
import com.telriza.app.rike.RikeTypes.Ctx
import com.telriza.app.rike.ZeriApiClient
import com.telriza.app.rike.dingJuFetch
import com.telriza.app.rike.paipanFetch
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.CardComposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 奇门（择日法第三门）：按课时定局，再按所选局法排盘；九宫依盘面顺序三行三列，
 * 有断语的宫各列一段。
 */
@Composable
fun ThirdSchoolBody(ctx: Ctx, hour: Int) {
    var jufa by remember { mutableStateOf(QimenParser.JU_CHAIBU) }
    var layer by remember { mutableStateOf<ZeriApiClient.ApiResult<QiMenResult>?>(null) }
    LaunchedEffect(hour, jufa) {
        // Cleared first so another hour or 局法 shows loading instead of the previous chart.
        layer = null
        layer = withContext(Dispatchers.IO) {
            when (val dj = dingJuFetch(ctx.dayWithHour(hour))) {
                is ZeriApiClient.ApiResult.Err -> dj
                is ZeriApiClient.ApiResult.Ok -> paipanFetch(dj.data, jufa)
            }
        }
    }
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (f in QimenParser.getJuFa()) {
            val active = f == jufa
            Box(
                Modifier.clip(RoundedCornerShape(999.dp))
                    .background(if (active) AppPalette.gxInk else AppPalette.onGold)
                    .border(1.dp, if (active) AppPalette.gxInk else AppPalette.hair2, RoundedCornerShape(999.dp))
                    .clickable { jufa = f }
                    .padding(horizontal = 14.dp, vertical = 5.dp),
            ) {
                Text(f, color = if (active) AppPalette.onGold else AppPalette.gxInk2, fontSize = 13.sp)
            }
        }
    }
    when (val l = layer) {
        null -> LoadingPlaceholder()
        is ZeriApiClient.ApiResult.Err -> MessageText(l.msg)
        is ZeriApiClient.ApiResult.Ok -> {
            val r = l.data
            CardComposable {
                Text("${r.qijufa} · ${r.ju}", color = AppPalette.rkVerdict, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = serifFamily())
                r.sizhu?.let { s ->
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "${s.yearGan}${s.yearZhi}年 ${s.monthGan}${s.monthZhi}月 ${s.dayGan}${s.dayZhi}日 ${s.hourGan}${s.hourZhi}时",
                        color = AppPalette.rkBody, fontSize = 13.sp,
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Palaces come in reading order, three to a row.
                r.palaces.chunked(3).forEach { row ->
                    Row(Modifier.fillMaxWidth()) {
                        row.forEach { p -> PalaceText(p, Modifier.weight(1f)) }
                    }
                }
            }
            for (d in r.duanyu) {
                Section(d.fangwei.ifBlank { d.gong }, d.items.map { Judge(it.name, it.text, "") })
            }
        }
    }
}

@Composable
private fun PalaceText(p: QiMenPalace, modifier: Modifier) {
    val lines = if (p.isCenter) {
        listOf(p.centerJu, p.centerFu, p.centerShi)
    } else {
        // 空 and 马 follow the door, as marks of the palace.
        listOf(p.shen, p.xing + if (p.isZhiFu) "·符" else "", p.men + if (p.isZhiShi) "·使" else "",
            p.tianGan + "/" + p.diGan, (if (p.isKong) "空" else "") + (if (p.isMa) "马" else ""))
    }
    Column(
        modifier.border(0.5.dp, AppPalette.rkTableLine).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(p.fangwei, color = AppPalette.rkLabel, fontSize = 11.sp)
        for (t in lines) if (t.isNotBlank()) Text(t, color = AppPalette.rkBody, fontSize = 12.sp, textAlign = TextAlign.Center)
    }
}
