/*
 * Draws two membership widgets in Compose: a comparison table of benefits across three tiers and a
 * gold card for a member coupon. BenefitTiers walks the static grouped list MEMBER_BENEFITS in
 * order. For every row it calls resolveBenefitValue once per tier, passing the member, the row, a
 * tier key and that column's default, then hands the result to BenefitMark. MemberCard takes
 * everything from one Coupon: the badge comes from formatDiscount, the scope text from tier, and
 * the expiry from DateFormatter. The header and every row must keep matching weights, or the
 * columns stop lining up.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.Coupon
import com.telriza.app.member.DateFormatter
import com.telriza.app.member.MemberInfo2

// 会员深金色
private val GOLD_DEEP = Color(0xFFB8944C)

// 会员权益对照表的一行：权益名称、非会员/VIP/SVIP 三档的默认值，以及是否加粗显示
data class MbRow(val name: String,
        val numDefault: String = "-", val valueDefault: String = "-", val strDefault: String = "x",
        val bold: Boolean = false)

// 会员权益对照表：分组标题 → 该组的权益行
private val MEMBER_BENEFITS: List<Pair<String, List<MbRow>>> = listOf(
    "✦ 基础功能" to listOf(
        MbRow("牌力计算器", "3次/次", "2次/次", "无限制"),
        MbRow("培训笔记（含对局笔记）", "3条/篇", "5条/篇", "无限制"),
        MbRow("基础牌型分析图", "",strDefault="对局复盘\n收益分析图\n全互动规则书")),
    "✦ 输赢账" to listOf(
        MbRow("快捷记账", "5次", "0次", "-"),
        MbRow("对局计分板", "15局/次", "5局/次", "无限制"),
        MbRow("战绩导入功能", "3次/次", "1次/次", "无限制"),
        MbRow("排行榜", "3局", "5局", "无限制"),
        MbRow("手动账单功能", "3条", "5条", "无限制"),
        MbRow("积分记录/积分商城","","x","可用")
    ),
    "牌桌小助手/自制学习工具" to listOf(
        MbRow("大局控制", "3局", "5局", "无限制"),
        MbRow("超级加注", "2次", "4次", "无限制"),
        MbRow("前注下分", "5次", "-", "x")),
    "✦ 对局复盘" to listOf(
        MbRow("牌局分类井字图", "三篇/次", "-", "无限制"),
        MbRow("收益对比分析", "1次", "-", "无限制"),
        MbRow("全互动规则书", "", "x", "可用")),
    "切牌模拟" to listOf(
        MbRow("基础剪切", "10次", "5次", "无限制"),
        MbRow("无限洗切/首牌预设/步骤倒退", "", "x", "可用")),
    "摸牌模拟（试用版无法使用）" to listOf(MbRow("标准EV牌形", "3次/次", "7次/次", "无限制"),
        MbRow("跑马牌形", "",valueDefault = "x", strDefault = "可用"),
        MbRow("输出中牌正确概率", "2次/牌形", "5次/次", "无限制")),
    "✦ 高级功能" to listOf(
        MbRow("对局回放", "1局", "-", "无限制"),
        MbRow("完整对局录入（含牌型）", "5条", "-", "无限制"),
        MbRow("手牌最优化", "1次/次", "-", "无限制"),
        MbRow("游戏化·商业化", "", "x", "可用"),
        MbRow("验资&老千记录保护", "", "x", "可用"),
        MbRow("好友对战", "x（即将上线）", "", "-")))

/** 会员权益对照表：表头列出三个会员档位，下方按分组逐行显示各档位的权益值 */
@Composable
fun BenefitTiers(member: MemberInfo2) {
    // The clip comes before the background so the fill follows the 18dp corners. The border
    // repeats the same shape so its outline matches.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.hair, RoundedCornerShape(18.dp))
    ) {
        // 表头：查看内容 | 非会员 | VIP | SVIP，列宽与权益行使用相同的 weight
        Row(
            Modifier.fillMaxWidth().background(AppColors.surface3).padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 1.5f weight against three 1f tier columns gives this label column 1.5/4.5, one
            // third of the width. Each tier column gets 2/9.
            Text("查看内容", fontSize = 12.5.sp, fontWeight = FontWeight.Bold,
                color = AppColors.ink,
                modifier = Modifier.weight(1.5f).padding(start = 15.dp))
            // Each tier column uses weight 1f, the same as the matching value Box in every row
            // below.
            SectionHeader("非会员", "注册", AppColors.ink4, modifier = Modifier.weight(1f))
            SectionHeader("VIP", "易学爱好者", AppColors.red, modifier = Modifier.weight(1f))
            SectionHeader("SVIP", "专业版", GOLD_DEEP, modifier = Modifier.weight(1f))
        }

        // The list order is the display order. Each group draws a shaded title strip, then its
        // rows with no dividers between them.
        for ((title, rows) in MEMBER_BENEFITS) {
            Box(Modifier.fillMaxWidth().background(AppColors.surface2).padding(horizontal = 15.dp, vertical = 8.dp)) {
                Text(title, fontSize = 12.sp, fontWeight = FontWeight.Bold, color = AppColors.ink2, fontFamily = V4Fonts.serifFamily)
            }
            for (row in rows) {
                Row(Modifier.fillMaxWidth().padding(vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(row.name, fontSize = 12.5.sp, color = AppColors.ink,
                        modifier = Modifier.weight(1.5f).padding(start = 15.dp))
                    Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // The register column always receives numDefault. For "基础牌型分析图", which
                        // gives only one positional value, this is "". The VIP column then gets
                        // the parameter default "-", and the SVIP column gets the three-line
                        // string, so BenefitMark may receive an empty or multi-line value.
                        BenefitMark(resolveBenefitValue(member, row, "register", row.numDefault), AppColors.ink4, bold = row.bold)
                    }
                    // The VIP column uses valueDefault and a 3.5% red tint, so the column reads as
                    // a band across all rows.
                    Box(Modifier.weight(1f).background(AppColors.red.copy(alpha = 0.035f)), contentAlignment = Alignment.Center) {
                        BenefitMark(resolveBenefitValue(member, row, "VIP", row.valueDefault), AppColors.red, bold = row.bold)
                    }
                    Box(Modifier.weight(1f).background(AppColors.gold.copy(alpha = 0.05f)), contentAlignment = Alignment.Center) {
                        // The SVIP column uses strDefault. It is the only column drawn with
                        // highlighted = true, on a 5% gold tint.
                        BenefitMark(resolveBenefitValue(member, row, "SVIP", row.strDefault), AppColors.gold, highlighted = true, bold = row.bold)
                    }
                }
            }
        }
    }
}

/** 会员优惠券专属卡（金色渐变） */
@Composable
fun MemberCard(coupon: Coupon, onClick: (() -> Unit)?) {
    // The clickable modifier is added only when onClick is non-null; a null onClick leaves the
    // card inert with no ripple. It sits after clip, so the ripple keeps the rounded shape. It
    // also sits before padding, so the whole card is tappable, including the padded edge.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(Brush.linearGradient(listOf(Color(0xFFFBF1D8), Color(0xFFF6E3B4))))
            .border(1.dp, AppColors.gold.copy(alpha = 0.5f), RoundedCornerShape(15.dp))
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 折扣标记
        Box(
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(11.dp))
                .background(GOLD_DEEP),
            contentAlignment = Alignment.Center
        ) {
            // The badge text is whatever formatDiscount returns for coupon.discount, centred in a
            // 40dp rounded square.
            Text(formatDiscount(coupon.discount), fontSize = 13.sp, fontWeight = FontWeight.Bold, color = Color.Unspecified, fontFamily = V4Fonts.serifFamily)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f lets the text column take all the width left over, which pushes the 已到账 tag to
        // the right edge.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            // tier 决定适用范围，空值按 "member" 处理
            val rule = when (coupon.tier.ifBlank { "member" }) {
                "sc_member" -> "限三才会员套餐"
                "member" -> "VIP/SVIP 套餐可用(不含三才)"
                else -> "全部套餐可用"
            }
            // The formatted expiry is placed directly before "前有效" in the subtitle.
            val expireStr = DateFormatter.formatDate(coupon.expiry)
            // 无券名时用折扣拼出默认名称
            Text(coupon.name.ifBlank { "会员充值" + formatDiscount(coupon.discount) + "券" }, fontSize = 14.sp, color = GOLD_DEEP,
                fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily)
            // Example: a blank tier is treated as "member", which gives "VIP/SVIP 套餐可用(不含三才) ·
            // <date> 前有效 · 下单自动抵扣". Any value other than "sc_member" or "member" falls through to
            // "全部套餐可用".
            Text("$rule · $expireStr 前有效 · 下单自动抵扣", color = AppColors.subtleInk, fontSize = 11.sp)
        }
        // 金色"已到账"标记
        Box(
            Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(GOLD_DEEP.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // The tag is drawn unconditionally, whatever the coupon's expiry or state.
            Text("已到账", color = GOLD_DEEP, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}
