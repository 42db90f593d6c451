/*
 * Renders a CongChenOut result as a stack of Compose cards. showLuopanResult decides what to show
 * from the loading flag and the result. It passes siZhu rows to showRecordList, each section to
 * showDirectionHint or TitledRowsCard, and errors to AnalysisCardContent. errMsg appears only when
 * the result has no rows, no sections and no errors.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import almanac.CourseResBean
import com.telriza.app.rike.RikeTypes
import com.telriza.app.v4.LoadingPlaceholder
import com.telriza.app.v4.TitledRowsCard
import com.telriza.app.v4.UnknownTypeMessage as UnknownTypeCard

/**
 * Shows the text after a fixed prefix label inside a card. Used for sections whose viewType is 9.
 */
@Composable
private fun showDirectionHint(text: String) {
    CardComposable {
        Text(
            "堆料吉方：" + text,
            color = AppPalette.rkBody,
            fontSize = 13.sp,
            lineHeight = 21.sp,
        )
    }
}

/** 排盘结果：日课神煞、各分段卡片与错误信息；加载中且无结果时显示占位。 */
@Composable
fun showLuopanResult(
    result: RikeTypes.CongChenOut?,
    loading: Boolean,
    errMsg: String,
) {
    // The placeholder shows only before the first result arrives. During a reload, a result that
    // is already there stays visible.
    if (loading && result == null) { LoadingPlaceholder(); return }
    // When not loading and there is no result, nothing is drawn, not even errMsg.
    val res = result ?: return
    if (res.siZhu.isNotEmpty()) showRecordList(res.siZhu)
    // Sections render in list order. viewType 9 shows duiliaojifangStr as a hint, and every other
    // viewType goes to TitledRowsCard.
    res.sections.forEach { sec ->
        if (sec.viewType == 9) showDirectionHint(sec.duiliaojifangStr)
        else TitledRowsCard(sec.nacaiTitle, sec.qiankunList)
    }
    // Errors come after all sections. They are drawn by AnalysisCardContent's Content, which
    // receives the whole result.
    if (res.errors.isNotEmpty()) CardComposable { with(AnalysisCardContent(res)) { Content() } }
    // 兜底提示：没有日课、没有分段也没有错误信息时，显式给一行提示。
    if (res.sections.isEmpty() && res.siZhu.isEmpty() && res.errors.isEmpty()) {
        CardComposable { UnknownTypeCard(errMsg) }
    }
}

/** 紧凑标签 + 值（日课神煞里 "吉" / "凶"行用） */
@Composable
private fun showLabeledValue(label: String, value: String) {
    Row {
        Text(label, modifier = Modifier.width(16.dp), color = AppPalette.rkLabel,fontSize = 11.sp)
        // A blank or whitespace-only value shows as 无, so the line is never empty.
        Text(value.trim().ifEmpty { "无" }, color = AppPalette.rkBody,fontSize = 11.5.sp, lineHeight = 17.sp)
    }
}
/** 日课神煞卡：每行名称 + 吉/凶 + 利，行底色交替。 */
@Composable
fun showRecordList(rows: List<CourseResBean>) {
    CardComposable {
        Text("日课神煞", fontFamily = FontFamilies.serifFamily(), fontWeight = FontWeight.Bold, color = AppPalette.rkVerdict, fontSize = 15.sp)
        Spacer(Modifier.height(8.dp))
        rows.forEachIndexed { i, r ->
            val bg = if (i % 2 == 0) AppPalette.rkRowOdd else AppPalette.rkRowEven
            Row(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(6.dp))
                    .background(bg, RectangleShape)
                    .border(1.dp, AppPalette.hair, RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 7.dp)
            ) {
                // The fixed 56dp name column keeps the 吉/凶 column lined up across rows.
                Text(r.resName, modifier = Modifier.width(56.dp), color = AppPalette.rkPillar, fontFamily = FontFamilies.serifFamily(), fontWeight = FontWeight.Bold, fontSize = 14.sp)
                // 顺序:吉 -> 凶 -> 利
                Column(Modifier.weight(1f)) {
                    showLabeledValue("吉", r.jiText)
                    Spacer(Modifier.height(3.dp))
                    showLabeledValue("凶", r.xiongText)
                }
                // When liText is blank the 40dp cell is left out, so the 吉/凶 column takes up that
                // width.
                if (r.liText.isNotBlank()) {
                    // "利" 放在右侧定宽格内居中
                    Box(Modifier.width(40.dp), contentAlignment = Alignment.Center) {
                        // Only the exact text 不利 gets the verdict colour. Anything else, including
                        // text padded with spaces, uses the body colour.
                        val liColor = if (r.liText == "不利") AppPalette.rkVerdict else AppPalette.rkBody
                        Text(r.liText, color = liColor, fontWeight = FontWeight.Medium,fontSize = 12.sp)
                    }
                }
            }
            // Gaps go only between rows. For 3 rows, spacers follow indices 0 and 1.
            if (i < rows.size - 1) Spacer(Modifier.height(4.dp))
        }
    }
}
