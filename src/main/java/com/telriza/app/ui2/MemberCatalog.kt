/*
 * Supplies the membership screen's shared data and helpers: a built-in plan list used as a
 * fallback, a comparison table of benefit rows per category, and converters that turn backend
 * plans, amounts and rates into display text. It also has a gate that checks a benefit and toasts
 * the required tier, and two small composables for table cells and titles. Comparison cells flow
 * from mbValue, which yields a string, into BenefitCell, which renders it, so both must agree on
 * "1", "0" and free text. Member state is read from MemberInfo and MemberGate, and nothing here
 * keeps state between calls.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MemberInfo
import com.telriza.app.member.PlanDto
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.telriza.app.member.Coupon
import com.telriza.app.member.DateFormatter
import com.telriza.app.member.MemberInfo2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.TextStyle
import com.telriza.app.member.MembershipHero.HeroBanner
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.alipay.sdk.app.PayTask
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberStatus
import com.telriza.app.track.PayResultMapper
import com.telriza.app.track.Track
import com.telriza.app.wechat.WeChat
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.data.ApiResult
import com.telriza.app.member.Member
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

/**
 * Public, unlike the other colours, and reused below as the highlight colour for text cells in
 * BenefitCell.
 */
val GOLD_DEEP = Color(0xFF8C6A22)
private val GOLD_SOFT = Color(0xFFD8B048)
private val CHAR_INK = Color(0xFF231E1B)

// 内置套餐（兜底数据）
private val FALLBACK_PLANS = listOf(
    PackageOption("vip_1m", "VIP", "月卡", "1 个月", 39, "¥39 / 月"),
    PackageOption("vip_3m", "VIP", "季卡", "3 个月", 98, "¥32.7 / 月", "省 ¥19"),
    PackageOption("vip_12m", "VIP", "年卡", "1 年", 198, "¥16.5 / 月", "省 ¥270"),
    PackageOption("svip_12m", "SVIP", "年卡", "1 年", 268, "¥22.3 / 月", null, null, true),
    PackageOption("svip_60m", "SVIP", "长期", "5 年", 888, "¥14.8 / 月", null, "≈ ¥178 / 年 · 长期最优"),
)

// 权益对比表：分类 → 权益行
private val MEMBER_BENEFITS: List<Pair<String, List<MbRow>>> = listOf(
    "测量与工具" to listOf(
        MbRow("RTK 测量", "rtk_measure", "1", "1", "1", false),
        MbRow("测量保存", "measure_save", "1", "1", "1", false),
        MbRow("RTK 放线", "rtk_stake", "0", "1", "1", false),
        MbRow("放线保存", "stake_save", "0", "1", "1", false),
        MbRow("项目放线", "project_stake", "0", "1", "1", false),
        MbRow("鲁班尺", "luban_ruler", "1", "1", "1", false),
        MbRow("天父地母卦", "tianfu_dimu", "0", "1", "1", false),
        MbRow("立极规", "liji", "0", "1", "1", false),
        MbRow("流年天喜红鸾", "zibai_honglu", "0", "0", "1", false),
        MbRow("八宅命卦", "bazhai_mingua", "1", "1", "1", false),
        MbRow("青囊秘笈", "qingnang", "0", "0", "1", false),
    ),
    "项目中心" to listOf(
        MbRow("项目数量", "project_count", "1", "10", "不限", isNumeric = true),
        MbRow("项目分类", "project_category", "0", "0", "1", false),
        MbRow("地图总览", "map_overview", "0", "1", "1", false),
        MbRow("定位打点", "locate_pin", "1", "1", "1", false),
        MbRow("第三方地图打开", "thirdparty_map", "0", "1", "1", false),
        MbRow("添加屋向", "add_house_dir", "1", "1", "1", false),
        MbRow("添加门向 / 门楼向", "add_door_dir", "0", "1", "1", false),
        MbRow("添加照片", "add_photo", "0", "0", "1", false),
        MbRow("智能分析天父地母卦", "ai_tianfu_dimu", "0", "0", "1", false),
    ),
    "二十四山分金" to listOf(
        MbRow("地盘百二十分金", "dipan_120", "1", "1", "1", false),
        MbRow("人盘百二十分金", "renpan_120", "1", "1", "1", false),
        MbRow("天盘百二十分金", "tianpan_120", "1", "1", "1", false),
        MbRow("穿山七十二龙", "chuanshan_72", "0", "0", "1", false),
        MbRow("透地六十龙", "toudi_60", "0", "0", "1", false),
        MbRow("卦爻分金", "guayao_fenjin", "0", "0", "1", false),
        MbRow("二十八宿分金", "xiu28_fenjin", "0", "0", "1", false),
        MbRow("演海分金", "yanhai_fenjin", "0", "0", "1", false),
        MbRow("洪海分金", "honghai_fenjin", "0", "0", "1", false),
        MbRow("抽爻换象", "chouyao_huanxiang", "0", "0", "1", false),
    ),
    "理气" to listOf(
        MbRow("三合理气", "sanhe", "0", "1", "1", false),
        MbRow("八宅方位", "bazhai", "1", "1", "1", false),
        MbRow("二十八宿消峰", "xiu28_xiaofeng", "0", "1", "1", false),
        MbRow("玄空飞星", "xuankong", "0", "1", "1", false),
        MbRow("大三元", "dasanyuan", "0", "1", "1", false),
        MbRow("天星纳甲(水法)", "tianxing_najia", "0", "1", "1", false),
        MbRow("辅星山法", "fuxing_shanfa", "0", "1", "1", false),
        MbRow("三僚理气", "sanliao", "0", "0", "1", false),
    ),
)

// 长时 Toast
fun showToast(context: Context, msg: String) =
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()

// 对比表当前单元格的真实值；项目数量取自会员配额
fun mbValue(info: MemberInfo?, row: MbRow, level: String, na: String): String {
    // Project count is the one quota-backed row, so it reads the quota map instead of the boolean
    // benefit map.
    if (row.key == "project_count") {
        // A null info, quota or missing level entry returns the caller's placeholder na.
        val pc = info?.quota?.projectCount?.get(level) ?: return na
        // A negative quota means unlimited, e.g. -1 gives "不限" and 10 gives "10".
        return if (pc < 0) "不限" else pc.toString()
    }
    // Maps the per-level boolean to the "1"/"0" strings that BenefitCell turns into ✓ and —, and
    // an absent key or level falls back to na.
    return when (info?.benefits?.get(row.key)?.get(level)) {
        true -> "1"
        false -> "0"
        null -> na
    }
}

// 数值 × 倍数，整数去掉小数位，否则保留一位小数
fun formatAmount(price: Double, durMonth: Int): String {
    // Example: price 32.7 for 3 months gives 98.1, shown as "98.1", while 39.0 for 1 month gives
    // 39.0, shown as "39".
    val v = durMonth * price
    // String.format uses the default locale, so the decimal separator follows the device setting.
    return if (v % 1.0 == 0.0) v.toInt().toString() else "%.1f".format(v)
}

// 权益校验：无权限时提示所需会员等级
fun checkBenefit(ctx: Context, key: String, level: String?): Boolean {
    // Returns true at once without any toast when MemberGate grants the key for this level.
    if (MemberGate.hasBenefit(key, level)) {
        return true
    }
    // Any tier other than "VIP" from requiredTier, including null, shows the SVIP message.
    Toast.makeText(
        ctx,
        if (MemberGate.requiredTier(key, level) == "VIP") "VIP 专享功能" else "SVIP 专享功能",
        Toast.LENGTH_SHORT,
    ).show()
    return false
}

// 后端套餐 → 展示用套餐：按天数推出时长与卡名，标签拆成“省”字优惠与其它备注
fun toPackageOption(plan: PlanDto): PackageOption {
    // Thresholds are checked from the largest down, so 400 days gives "1 年", 2000 days gives "5
    // 年", and anything under 30, such as 7, gives "7 天".
    val durLabel = if (plan.days >= 1825) {
        "5 年"
    } else if (plan.days >= 365) {
        "1 年"
    } else if (plan.days >= 90) {
        "3 个月"
    } else if (plan.days >= 30) {
        "1 个月"
    } else {
        "${plan.days} 天"
    }
    // Cross-platform overrides everything, and only SVIP gets "长期" at five years, so a 2000-day
    // VIP plan is labelled "年卡".
    val label = if (plan.crossPlatform) "三端通用"
    else if (plan.tier == "SVIP" && plan.days >= 1825) "长期"
    else if (plan.days >= 365) "年卡"
    else if (plan.days >= 90) "季卡"
    else if (plan.days >= 30) "月卡"
    else durLabel
    val tag = plan.tag
    // Tags starting with "省", e.g. "省 ¥19", become the saving badge.
    val saveTag = if (tag != null && tag.startsWith("省")) tag else null
    val noteTag = plan.tag
    // Any other tag except "推荐" becomes the note, and "推荐" itself is dropped here because the
    // recommended flag is passed separately.
    val note = if (noteTag != null && !noteTag.startsWith("省") && noteTag != "推荐") noteTag else null
    // Arguments are positional, so their order must match PackageOption's constructor; priceCents
    // / 100 supplies the whole-unit price.
    return PackageOption(
        plan.id, plan.tier, label, durLabel, plan.priceCents / 100, plan.perMonth,
        saveTag, note, plan.recommended, plan.sortOrder, plan.crossPlatform,
    )
}

// 折扣文案：10 * rate 去尾 0，"0.84" → "8.4折"
fun discountLabel(rate: Double): String {
    // 0.84 × 10 may come out slightly below 8.4, and the one-decimal format rounds it back to
    // "8.4".
    val n = rate * 10
    // Whole results drop the decimal, so 0.8 gives "8折".
    val numText = if (n % 1.0 == 0.0) n.toInt().toString() else "%.1f".format(n)
    return "${numText}折"
}

// 对比表单元格："1" 显示 ✓，"0" 显示 —，其它按文字显示
@Composable
fun BenefitCell(value: String, color: Color, highlight: Boolean = false, plain: Boolean) {
    // Plain mode skips the ✓/— mapping, so "1" or "0" shows as literal text, and the color
    // argument is unused.
    if (plain) {
        Text(
            value,
            color = if (highlight) GOLD_DEEP else AppColors.inkSoft,
            fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Serif(),
        )
        return
    }
    // Only the ✓ takes the caller's color; text values use gold when highlighted.
    when (value) {
        "1" -> Text("✓", color = color, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        "0" -> Text("—", color = Color(0xFFCFC6B2), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        else -> Text(
            value,
            color = if (highlight) GOLD_DEEP else AppColors.inkSoft,
            fontSize = 11.5.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Serif(),
        )
    }
}

// 标题 + 小号彩色标签，横向排列
@Composable
fun TitleTag(title: String, tag: String, tagColor: Color, modifier: Modifier) {
    // Title and tag are vertically centred so the smaller 9sp tag lines up with the 12.5sp title.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(title, color = AppColors.ink, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
        Text(tag, color = tagColor, fontSize = 9.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Serif())
    }
}

/*
 * Draws two membership widgets in Compose: a comparison table of benefits across three tiers and a
 * gold card for a member coupon. BenefitTiers walks the static grouped list MEMBER_BENEFITS_2 in
 * order. For every row it calls resolveBenefitValue once per tier, passing the member, the row, a
 * tier key and that column's default, then hands the result to BenefitMark. MemberCard takes
 * everything from one Coupon: the badge comes from formatDiscount, the scope text from tier, and
 * the expiry from DateFormatter. The header and every row must keep matching weights, or the
 * columns stop lining up.
 */
// 会员深金色
private val GOLD_DEEP_2 = Color(0xFFB8944C)

// 会员权益对照表的一行：权益名称、非会员/VIP/SVIP 三档的默认值，以及是否加粗显示；
// 权益键 key 与是否数值行 isNumeric 供 MEMBER_BENEFITS 与 mbValue 使用
data class MbRow(val name: String,
        val numDefault: String = "-", val valueDefault: String = "-", val strDefault: String = "x",
        val bold: Boolean = false, val key: String = "", val isNumeric: Boolean = false) {
    constructor(name: String, key: String, numDefault: String, valueDefault: String, strDefault: String, isNumeric: Boolean) :
        this(name, numDefault, valueDefault, strDefault, false, key, isNumeric)
}

// 会员权益对照表：分组标题 → 该组的权益行
private val MEMBER_BENEFITS_2: List<Pair<String, List<MbRow>>> = listOf(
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
            SectionHeader("SVIP", "专业版", GOLD_DEEP_2, modifier = Modifier.weight(1f))
        }

        // The list order is the display order. Each group draws a shaded title strip, then its
        // rows with no dividers between them.
        for ((title, rows) in MEMBER_BENEFITS_2) {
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
                .background(GOLD_DEEP_2),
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
            Text(coupon.name.ifBlank { "会员充值" + formatDiscount(coupon.discount) + "券" }, fontSize = 14.sp, color = GOLD_DEEP_2,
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
                .background(GOLD_DEEP_2.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // The tag is drawn unconditionally, whatever the coupon's expiry or state.
            Text("已到账", color = GOLD_DEEP_2, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/*
 * Renders one coupon as a ticket-style row: a gradient stub on the left shows the discount or a
 * gift mark, then a dashed divider, then a body with the title, a scope or expiry line and a
 * status line, and finally a chip at the trailing end. Every value is worked out from the coupon's
 * status string, isVip flag, amount, scope, level and dates each time the row is composed, and no
 * state is kept between recompositions. Only available coupons get a clickable chip that calls
 * onClick. Any other status gets a static label.
 */
@Composable
fun MemberCard2(
    coupon: Coupon,
    onClick: () -> Unit,
) {
    // Status is matched as exact strings. Any other value makes all three flags false, so the card
    // takes the inactive colours and falls through to the expired texts.
    val available = coupon.status == "available"
    val used = coupon.status == "used"
    val locked = coupon.status == "locked"
    val vip = coupon.isVip
    // 可用或待支付的券使用高亮配色
    val active = available || locked

    val priceColor = Color(0xFFFCEFE7)
    // This label is read only by the trailing chip for cards that are not available. The default
    // covers every status other than used and locked.
    val footer = if (used) "已使用" else if (locked) "待支付" else "已过期"
    // When the formatted discount ends in 折, the suffix is removed so the number can be drawn
    // large and the unit drawn smaller beside it. If the text has no such suffix, removeSuffix
    // returns it unchanged.
    val bigVal = if (vip) "赠" else formatDiscount(coupon.amount).removeSuffix("折")
    // The empty unit for VIP coupons is what hides the small unit text further down.
    val unit = if (vip) "" else "折"

    // IntrinsicSize.Min fixes the row height to its tallest child's minimum height. That lets the
    // stub and divider use fillMaxHeight without expanding to unbounded height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.hair, RoundedCornerShape(16.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧金纹边: 渐变填充
        Box(
            modifier = Modifier
                .width(106.dp)
                .fillMaxHeight()
                .background(
                    Brush.linearGradient(
                        if (active) {
                            // Warm gradient for available or locked coupons. The inactive branch
                            // uses a grey gradient from ink4 to ink3.
                            listOf(
                                Color(0xFFE1623A),
                                Color(0xFFC24A22),
                                Color(0xFFB0431D)
                            )
                        } else {
                            listOf(AppColors.ink4, AppColors.ink3)
                        }
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(vertical = 18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Bottom alignment, together with the unit's 4dp bottom padding, lifts the smaller
                // unit text so it sits low beside the large value.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = bigVal,
                        color = priceColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.heading,
                        fontSize = 38.sp
                    )
                    if (unit.isNotEmpty()) {
                        Spacer(Modifier.width(1.dp))
                        Text(
                            text = unit,
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = priceColor,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.heading,
                            fontSize = 19.sp
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                // A VIP coupon with a blank level shows SVIP. Non-VIP coupons always show the
                // fixed DISCOUNT label.
                val footerText = if (vip) coupon.level.ifBlank { "SVIP" } else "DISCOUNT"
                Text(
                    text = footerText,
                    color = priceColor.copy(alpha = 0.82f),
                    fontSize = 9.sp,
                    fontFamily = AppFonts.body,
                    letterSpacing = 3.sp
                )
            }
        }

        // 票根分隔线
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .padding(vertical = 6.dp)
                .drawBehind {
                    // The line runs through the horizontal centre of the 1dp box, with a stroke as
                    // wide as the box, so it fills it. The 6dp vertical padding shortens both
                    // ends. The dash pattern is 6px drawn, then 6px gap.
                    drawLine(
                        color = AppColors.hair,
                        start = Offset(size.width / 2f, 0f),
                        end = Offset(size.width / 2f, size.height),
                        strokeWidth = size.width,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
                    )
                }
        )

        // 右侧主体
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 14.dp, end = 12.dp, bottom = 14.dp)
        ) {
            // A blank title is rebuilt from the amount, using the same discount formatting as the
            // stub.
            val titleStr = coupon.title.ifBlank { "会员充值 ${formatDiscount(coupon.amount)}券" }
            Text(
                text = titleStr,
                color = if (active) AppColors.ink else AppColors.ink3,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.heading
            )
            Spacer(Modifier.height(3.dp))

            // VIP coupons show the level, falling back to SVIP, plus the expiry. Other coupons map
            // scope "mall" and "all" to their own texts, and any other scope value gets the
            // recharge-only text.
            val sub = if (vip) {
                "${coupon.level.ifBlank { "SVIP" }} 会员 · 有效期至 ${DateFormatter.formatDate(coupon.expiry)}"
            } else {
                val scopeText = when (coupon.scope) {
                    "mall" -> "商城下单可抵"
                    "all" -> "会员充值/商城通用"
                    else -> "会员充值可抵"
                }
                "$scopeText · 有效期至 ${DateFormatter.formatDate(coupon.expiry)}"
            }
            Text(
                text = sub,
                color = AppColors.ink3,
                fontSize = 11.sp,
                fontFamily = AppFonts.body
            )
            Spacer(Modifier.height(5.dp))

            // VIP is checked before status. A VIP coupon that is used, locked or expired therefore
            // always shows 已到期, and only non-VIP coupons reach the locked and used branches.
            if (vip && available) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(AppColors.stateOk)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "已到账",
                        color = AppColors.stateOk,
                        fontSize = 11.5.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            } else if (vip) {
                Text(text = "已到期", color = AppColors.ink4, fontSize = 11.sp)
            } else if (available) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(AppColors.stateOk)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "可用",
                        color = AppColors.stateOk,
                        fontSize = 11.5.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            } else if (locked) {
                Text(text = "订单支付确认中…", color = AppColors.warn, fontSize = 11.sp)
            } else if (used) {
                // The usage date is formatted, and an empty result is replaced by "--" so the
                // sentence never shows a gap.
                val usedDate = DateFormatter.formatDate(coupon.usedAt)
                Text(
                    text = "已于 ${usedDate.ifEmpty { "--" }} 使用",
                    color = AppColors.ink4,
                    fontSize = 11.sp
                )
            } else {
                Text(text = "已过期", color = AppColors.ink4, fontSize = 11.sp)
            }
        }
        // Keeps a fixed gap between the weighted body column and the trailing chip.
        Spacer(Modifier.width(6.dp))

        // The trailing chip repeats the same case split as the status line. An available VIP
        // coupon gets a chip labelled as already received, yet it still calls onClick when tapped.
        if (available && vip) {
            Box(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(AppColors.stateOkBg)
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 9.dp)
            ) {
                Text(
                    text = "已领取",
                    color = AppColors.stateOk,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.heading,
                    letterSpacing = 1.sp
                )
            }
        } else if (available) {
            // Available non-VIP coupons get the accent gradient pill with fixed dark text. The
            // 999dp corner radius makes the ends fully round at any chip width.
            Box(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(AppColors.accentStart, AppColors.accentMid, AppColors.accentEnd)
                        )
                    )
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 9.dp)
            ) {
                Text(
                    text = "去使用",
                    color = Color(0xFF5A3F0E),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.heading,
                    letterSpacing = 1.sp
                )
            }
        } else {
            // Inactive cards get a flat, non-clickable tag, so onClick is never reachable from
            // them. VIP coupons always read 已到期 here, and others use the footer chosen from
            // status.
            Box(
                modifier = Modifier
                    .padding(end = 14.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.ink3.copy(alpha = 0.12f))
                    .padding(horizontal = 9.dp, vertical = 5.dp)
            ) {
                Text(
                    text = if (vip) "已到期" else footer,
                    color = AppColors.ink3,
                    fontSize = 11.sp
                )
            }
        }
    }
}

/*
 * Shows a card where the user types a redeem code and submits it to the caller's suspend `redeem`
 * function, from either the keyboard Done action or the button. Three remembered states drive it:
 * `code` holds the input, `busy` marks a request in flight, and `msg` holds the last error text.
 * While a request is running or the code is blank, neither submit path does anything and the
 * button is greyed. A result that carries a member goes to `onResult`; any other result becomes a
 * message under the field.
 */
@Composable
fun redeemCodeDialog(redeem: suspend (String) -> ApiResult<Member>, onResult: (Member) -> Unit) {
    // Coroutines started from this scope are cancelled when the card leaves the composition.
    val scope = rememberCoroutineScope()
    var code by remember { mutableStateOf("") }
    // Set before each request and cleared when it returns; while it is true, `canRedeem` is false,
    // so a second request cannot start.
    var busy by remember { mutableStateOf(false) }
    // An empty value means there is no error; any other value shows a line under the row and
    // recolors the field's underline.
    var msg by remember { mutableStateOf("") }
    // Recomputed on every recomposition and read by both submit paths; a code of "   " is blank,
    // so nothing is sent.
    val canRedeem = !busy && code.isNotBlank()
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.cardBackground)
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(16.dp))
            .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(34.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.badgeBackground)
                    .border(1.dp, AppColors.badgeBorder.copy(alpha = 0.35f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text("券", color = GOLD_DEEP, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily)
            }
            Spacer(Modifier.width(9.dp))
            Column(Modifier.weight(1f)) {
                Text("兑换码兑换", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily)
                Spacer(Modifier.height(2.dp))
                Text("老师 / 活动发放的兑换码，输入即领会员", color = AppColors.textSecondary, fontSize = 11.sp)
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The underline turns to the highlight color while a message is shown
            val lineColor = if (msg.isNotEmpty()) AppColors.highlight else AppColors.inputLine
            Box(
                Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.inputBackground)
                    .drawBehind {
                        // Draws a 1.4 px line along the bottom edge of the box, behind the padded
                        // content.
                        drawLine(lineColor, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth = 1.4f)
                    }
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint shows only while the field is empty and sits under the text field in
                // the same box, with the same font and spacing.
                if (code.isEmpty()) Text("ZGSVIP-XXXXXXXX", color = AppColors.textHint, fontSize = 13.sp, fontFamily = codeFontFamily, letterSpacing = 1.2.sp)
                // Each edit is stored uppercased, so typing "vip-1" keeps "VIP-1", and any shown
                // error clears as soon as the text changes.
                BasicTextField(
                    value = code,
                    onValueChange = { code = it.uppercase(); msg = "" },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 0.dp),
                    textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 13.sp, fontFamily = codeFontFamily, letterSpacing = 1.2.sp),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        if (canRedeem) {
                            // Setting `busy` before launching means the next recomposition
                            // disables the button before the result arrives.
                            busy = true
                            msg = ""
                            scope.launch {
                                val r = redeem(code)
                                busy = false
                                val member = r.data
                                // Success needs both `ok` and non-null data; an `ok` result
                                // without a member falls through to the error branch.
                                if (r.ok && member != null) {
                                    onResult(member)
                                } else {
                                    // Shows the result's error text when there is one, otherwise a
                                    // fixed fallback message.
                                    msg = r.error ?: "兑换失败"
                                }
                            }
                        }
                    }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.highlight)
                )
            }
            Spacer(Modifier.width(9.dp))
            // Uses a gradient when a request can be sent and a flat translucent fill otherwise, so
            // the button's look follows `canRedeem`.
            val buttonBrush = if (canRedeem) {
                Brush.linearGradient(listOf(AppColors.buttonGradientStart, AppColors.buttonGradientMiddle, AppColors.buttonGradientEnd))
            } else {
                SolidColor(AppColors.textHint.copy(alpha = 0.45f))
            }
            Box(
                Modifier.height(46.dp).clip(RoundedCornerShape(12.dp)).background(buttonBrush)
                    .clickable(enabled = canRedeem) {
                        // This repeats the keyboard Done sequence; the clickable is also turned
                        // off through `enabled` whenever `canRedeem` is false.
                        if (canRedeem) {
                            busy = true
                            msg = ""
                            scope.launch {
                                val r = redeem(code)
                                busy = false
                                val member = r.data
                                if (r.ok && member != null) {
                                    onResult(member)
                                } else {
                                    msg = r.error ?: "兑换失败"
                                }
                            }
                        }
                    }
                    .padding(horizontal = 22.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label changes to the in-progress text while busy; dark text goes with the
                // gradient and white with the disabled fill.
                Text(
                    if (busy) "兑换中" else "兑换",
                    color = if (canRedeem) Color(0xFF5A3F0E) else Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    letterSpacing = 2.sp
                )
            }
        }
        // The error line appears only after a failed redeem and goes away on the next edit or
        // submit.
        if (msg.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(msg, color = AppColors.highlight, fontSize = 12.sp)
        }
    }
}

/*
 * Provides three Compose pieces for member screens: a centered confirmation dialog, a tappable
 * trial banner, and a gate that shows either a prompt screen or the caller's content. None of them
 * holds state. Taps are reported only through the callbacks passed in, so the caller owns
 * dismissal and navigation. The gate reads MemberGate each time it composes, so a membership
 * change appears only after recomposition.
 */
// 金会员色板
private val GOLD_SOFT_8 = Color(0xFFF6EBCD)
/**
 * Used at full strength for the banner's title text and as the end of both banner gradients, and
 * at 30% alpha for the banner border.
 */
private val GOLD_DEEP_8 = Color(0xFF6E5318)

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
            .border(1.dp, GOLD_DEEP_8.copy(alpha = 0.3f), RoundedCornerShape(15.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically){
        Box(Modifier.size(34.dp).clip(RoundedCornerShape(10.dp))
                .background(Brush.linearGradient(listOf(GOLD_SOFT_8, GOLD_DEEP_8))),
            contentAlignment = Alignment.Center){
            Text("★", fontSize = 17.sp, color = Color.White)
        }
        Spacer(Modifier.width(11.dp))
        // The weight gives this column the width left after the icon and button, so long text
        // wraps instead of pushing the button off the row.
        Column(Modifier.weight(1f, fill = true)){
            Text("免费体验 7 天 · VIP 全功能", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = GOLD_DEEP_8, fontFamily = V4Fonts.sansFamily())
            Text("限领一次 · 到期自动回注册 · 不自动扣费", fontSize = 11.sp, color = AppColors.ink3)
        }
        // A 999dp radius is larger than half of this pill's height, so its ends are fully rounded.
        Box(Modifier.clip(RoundedCornerShape(999.dp))
                .background(Brush.linearGradient(listOf(GOLD_SOFT_8, GOLD_DEEP_8)))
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

/*
 * Shows a locked-feature prompt that sends the user to the entitlement route or home, and provides
 * suspend helpers that fetch membership data through the repository with retry. The helpers write
 * coupons or member status into Compose MutableState holders owned by the caller. Once an order
 * reports paid, payment polling updates both that state and MemberGate. These functions keep no
 * state of their own, and the suspend helpers must run inside a coroutine.
 */
/** 未开通：锁屏引导。 */
@Composable
fun VipPromptScreen(nav: AppNavigator, title: String, needSvip: Boolean) {
    // One label drives both the heading and the main button, so needSvip = true shows "为 SVIP 功能"
    // and "前往开通 SVIP".
    val required = if (needSvip) "SVIP" else "VIP"
    Column(Modifier.fillMaxSize().background(AppColors.bg), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        topAppBar("$title · 会员专享", onBack = { nav.pop() }, trailing = null)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Spacer(Modifier.height(40.dp))
            Box(Modifier.width(72.dp).height(72.dp).clip(RoundedCornerShape(20.dp)).background(AppColors.festiveBg), contentAlignment = Alignment.Center) {
                Text("\uD83D\uDD12", fontSize = 34.sp)
            }
            Spacer(Modifier.height(18.dp))
            Text("「$title」为 $required 功能", color = AppColors.ink, fontSize = 18.sp, fontFamily = V4Fonts.serifFamily(), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                if (needSvip) "开通 SVIP 即可使用本功能及全部权益。" else "开通 VIP 即可解锁放线、全理气、专业工具与随身笔记。",
                color = AppColors.ink3, fontSize = 13.sp, textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(28.dp))
            Box(
                Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.accent).clickable { nav.navigate(Routes.ENT) },
                contentAlignment = Alignment.Center
            ) { Text("前往开通 $required", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            Spacer(Modifier.height(12.dp))
            // The secondary button navigates to Routes.HOME instead of going back, so it leaves
            // the locked screen for home.
            Box(
                Modifier.fillMaxWidth().height(44.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.card).border(1.dp, AppColors.line, RoundedCornerShape(12.dp)).clickable { nav.navigate(Routes.HOME) },
                contentAlignment = Alignment.Center
            ) { Text("再看看", color = AppColors.ink2, fontSize = 14.sp) }
        }
    }
}

/** 加载会员信息中的优惠券列表。 */
suspend fun loadMemberInfo(
    repo: LuopanRepository,
    couponsState: androidx.compose.runtime.MutableState<List<Coupon>?>,
) {
    val ok = repo.callWithRetry { membershipContract.fetch() }.c()
    // orEmpty turns both a failed fetch and a missing coupon list into an empty list, so the state
    // is never null after this call.
    couponsState.value = ok?.coupons.orEmpty()
}

/** 使用 Track 记录支付结果。 */
fun trackPurchaseResult(sku: String, pay: String, result: String) {
    // Every result is logged under the single event name "purchase_result", with sku, pay and
    // result as string properties.
    Track.track("purchase_result", mapOf("sku" to sku, "pay" to pay, "result" to result))
}

/** 轮询支付状态：每 1.5s，最多 6 次；收到 paid 后同步并刷新。 */
suspend fun pollPaymentStatus(
    repo: LuopanRepository,
    membershipState: androidx.compose.runtime.MutableState<MemberStatus?>,
    orderNo: String,
): Boolean {
    // There are six attempts, and each one waits 1500 ms first, so the function returns false
    // after about 9 s if the order never reports paid.
    repeat(6) { _ ->
        kotlinx.coroutines.delay(1500)
        // A null response ends only this iteration, because return@repeat works like continue, so
        // a failed lookup still uses up one of the six attempts.
        val r = repo.callWithRetry { paymentStatusContract.fetch(orderNo) }.c() ?: return@repeat
        if (r.status == "paid") {
            val s = r.member
            // A paid order without a member payload still returns true, but it leaves
            // membershipState and MemberGate unchanged.
            if (s != null) {
                membershipState.value = s
                MemberGate.update(s)
            }
            return true
        }
    }
    return false
}

/** Picks the first available coupon from the member info. */
suspend fun loadAvailableItem(
    repo: LuopanRepository,
    itemState: androidx.compose.runtime.MutableState<Coupon?>,
) {
    val ok = repo.callWithRetry { membershipContract.fetch() }.c()
    // The result is null when the fetch fails or no coupon has status "available". Otherwise it is
    // the first match in list order, and it replaces any earlier value.
    itemState.value = ok?.coupons?.firstOrNull { it.status == "available" }
}

/*
 * Draws two membership UI pieces with Jetpack Compose: a one-line info row and a dark gradient
 * card. MembershipCard turns a level string, an optional expiry date and the bundle fields into a
 * HeroBanner, then reads only its badge, tag and sub fields to fill in the card's text. Neither
 * piece holds state, so both redraw purely from their arguments.
 */
/*
 * Runs one purchase from start to finish. It places an order, checks the server price against the
 * price the client expects, and then pays through WeChat or Alipay. Any channel other than
 * "wechat" takes the Alipay path. Results are tracked under the sku read at click time. Payments
 * that may have succeeded are confirmed by polling before status and coupons are refreshed.
 */
/*
 * Draws membership package price cards and a tappable list row in Compose, and works out which
 * coupon price, if any, applies to a package. priceCard takes an optional price, such as the
 * result of memberPrice. It shows either that price with the struck-through list price, or the
 * list price alone. The small read and clear helpers only touch MutableState values the caller
 * owns, and nothing here keeps state of its own.
 */
object MemberCatalog {

    /**
     * Lays out an optional pill label, the subtitle, a 1dp rule and the note in one row. A null
     * title drops both the pill and its trailing 7dp spacer, so the subtitle starts flush left.
     */
    @Composable
    fun MembershipInfoRow(
        title: String?,
        titleColor: Color,
        titleBg: Color,
        subtitle: String,
        note: String,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (title != null) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(titleBg)
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                ) {
                    Text(
                        text = title,
                        color = titleColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = V4Fonts.sansFamily,
                    )
                }
                Spacer(modifier = Modifier.width(7.dp))
            }
            Text(
                text = subtitle,
                color = AppColors.getGoldInk(),
                fontSize = 15.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = V4Fonts.serifFamily,
            )
            Spacer(modifier = Modifier.width(9.dp))
            // weight(1f) gives the rule all the width left over after the texts and spacers, which
            // pushes the note to the right end of the row. With long texts the rule shrinks toward
            // zero width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(AppColors.getGxRowLine()),
            )
            Spacer(modifier = Modifier.width(9.dp))
            Text(
                text = note,
                color = AppColors.getInk4(),
                fontSize = 11.sp,
                fontFamily = V4Fonts.serifFamily,
            )
        }
    }

    /**
     * Picks one of three banner variants and draws it on a rounded gradient card, with the tag
     * shown in a circle at the right.
     */
    @Composable
    fun MembershipCard(
        level: String,
        expireDate: String?,
        bundle: String,
        bundleName: String,
    ) {
        // The match is exact and case-sensitive, so a value like "vip" or an empty level goes to
        // the non-member branch.
        val isVip = level == "VIP" || level == "SVIP"
        // A null expiry shows the fixed 永久 text instead of a date. The value is built for every
        // level but is read only on the member paths.
        val expireText = expireDate?.let { DateFormatter.formatDate(it) } ?: "永久"
        // Members of the "sancai" bundle get a bundle-specific banner
        val banner = if (isVip && bundle == "sancai") {
            // A blank bundleName, including one made only of spaces, falls back to the default
            // label.
            val tag = if (bundleName.isBlank()) "三才会员" else bundleName
            HeroBanner(tag, "三才", "罗盘 / 国学 / 择日 三端通用 · 有效至 $expireText")
        } else {
            // Example: level "SVIP" with any bundle other than "sancai" gives the 专业版 badge, the
            // SVIP tag and an expiry line. Level "FREE" gives the generic badge, a VIP tag and the
            // feature text instead of a date.
            HeroBanner(
                badge = when (level) {
                    "SVIP" -> "专业版"
                    "VIP" -> "易学爱好者"
                    else -> "享 专 属 特 权"
                },
                tag = if (level == "SVIP") "SVIP" else "VIP",
                sub = if (isVip) {
                    "有效至 $expireText"
                } else {
                    "高精度测量 · 项目归档 · 二十四山分金 · 数据全盘,一证通览。"
                },
            )
        }

        // clip comes before background so the gradient follows the 22dp corners. padding comes
        // after it so the 22dp inset lies inside the colored area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF3A302A), CHAR_INK, Color(0xFF191512),
                        ),
                    ),
                )
                .padding(22.dp),
        ) {
            Column {
                Text(
                    text = banner.badge,
                    color = GOLD_SOFT,
                    fontSize = 11.sp,
                    letterSpacing = 2.sp,
                    fontFamily = V4Fonts.serifFamily,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // No color is set here, so the brush in the TextStyle paints the title with the
                // three-stop gold gradient.
                Text(
                    text = "中观罗盘 · 会员",
                    fontSize = 25.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = V4Fonts.serifFamily,
                    style = TextStyle(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFF6E6BE), Color(0xFFE7C572), Color(0xFFF3E2B4),
                            ),
                        ),
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Limiting this line to 70% of the content width keeps wrapped text away from the
                // right side, where the 64dp tag circle sits.
                Text(
                    text = banner.sub,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    color = Color(0xFFCDBFA6),
                    fontSize = 12.5.sp,
                    lineHeight = 18.sp,
                )
            }

            // align(CenterEnd) centers this circle vertically on the card's right edge. Because it
            // is the later child, it draws over the Column.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(1.dp, GOLD_SOFT.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = banner.tag,
                    color = GOLD_SOFT,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = V4Fonts.sansFamily,
                )
            }
        }
    }


  /** 购买流程:下单、唤起支付、回拉确认并刷新状态。 */
  fun startPurchase(
    sel: PackageOption,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    repo: LuopanRepository,
    selDiscount: Double?,
    ctx: Context,
    coupon: MutableState<Coupon>,
    status: MutableState<MemberStatus>,
    channel: String,
  ) {
    // A second tap during a purchase returns here with no tracking. busy is set synchronously, so
    // the guard holds before the coroutine starts.
    if (busy.value) return
    busy.value = true

    // 购买点击上报:sku 在点击时同步读取,launch 内的结果上报沿用同一值。
    val skuForTrack = sel.sku
    Track.track("purchase_click", mapOf("sku" to skuForTrack, "pay" to channel))

    scope.launch {
      try {
        val orderRes = repo.createOrder(sel.sku, channel)
        val order = orderRes.data ?: run {
          // 下单失败也上报结果。
          trackPurchaseResult(skuForTrack, channel, "fail")
          showToast(ctx, orderRes.message.ifBlank { "下单失败,支付通道对接中" }); return@launch
        }
        // 客户端预期价格(分):传入折扣时按折扣计算,否则按原价。
        val clientPriceFen = selDiscount?.let { Math.round(it * (sel.price * 100.0)).toInt() } ?: sel.price * 100
        // A priceCents of zero or less skips this comparison, and payment goes ahead with the
        // order as returned.
        if (order.priceCents > 0 && order.priceCents != clientPriceFen) {
          // 价格与展示不一致:回拉订单、刷新券后提示新价格。
          if (order.orderNo.isNotBlank()) repo.fetchOrderStatus(order.orderNo)
          loadAvailableItem(repo, coupon)
          // Whole-yuan amounts print without decimals, so 2400 becomes "24" and 2450 becomes
          // "24.50".
          val priceText = if (order.priceCents % 100 == 0) {
            (order.priceCents / 100).toString()
          } else {
            String.format("%.2f", order.priceCents / 100.0)
          }
          showToast(ctx, "价格已更新为 ¥$priceText,请确认后再支付")
          return@launch
        }

        // 支付要拿到发起支付的宿主 Activity;拿不到直接提示。
        val activity = ctx as? Activity ?: run { showToast(ctx, "无法发起支付"); return@launch }

        if (channel == "wechat") {
          // 微信支付:需要下单返回的 prepayId。
          val wechat = order.payParams?.wechat
          if (wechat == null || wechat.prepayId.isBlank()) {
            showToast(ctx, "微信支付未配置,稍后再试"); return@launch
          }
          // Suspends the coroutine until the WeChat.pay callback delivers the success flag and the
          // message to show.
          val (ok, preview) = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
            WeChat.pay(wechat) { ok, p -> cont.resume(Pair(ok, p)) }
          }
          if (!ok) {
            // Cancel versus fail comes from WeChat's last-pay state, not from the callback.
            val cancelled = WeChat.isLastPayCancelled()
            trackPurchaseResult(skuForTrack, channel, if (cancelled) "cancel" else "fail")
            showToast(ctx, preview)
            // 有 orderTicket 的订单放弃支付时回拉订单状态并刷新券。
            if (order.orderTicket != null) {
              repo.fetchOrderStatus(order.orderNo)
              loadAvailableItem(repo, coupon)
            }
            return@launch
          }
          showToast(ctx, "支付完成,正在确认…")
          // A false result means polling saw no change in time. It is reported as pending, not as
          // a failure.
          val advanced = pollPaymentStatus(repo, status, order.orderNo)
          trackPurchaseResult(skuForTrack, channel, if (advanced) "success" else "pending")
          showToast(ctx, if (advanced) "已开通,感谢支持!" else "到账延迟,稍后在「我的」查看,不会重复扣费")
          // The reload runs as a separate coroutine and is not awaited. Coupon refresh and
          // clearing busy do not wait for it.
          scope.launch { ReloadStatusSuspend(repo, status) }
          loadAvailableItem(repo, coupon)
        } else {
          // 支付宝:返支付宝订单串,前端唤起 SDK(阻塞接口,IO 线程)。
          val alipayOrderString = order.payParams?.alipay
          if (alipayOrderString.isNullOrBlank()) {
            showToast(ctx, "订单已创建 ${order.orderNo}。支付通道对接中,稍后在「我的」查看。"); return@launch
          }
          // payV2 blocks until the Alipay flow returns, so it runs on the IO dispatcher.
          val result = withContext(Dispatchers.IO) {
            PayTask(activity).payV2(alipayOrderString, true)
          }
          // A null result map gives a null status, which falls into the else branch.
          when (val resultStatus = result?.get("resultStatus")) {
            // 用户取消(6001):有 orderTicket 的订单回拉订单状态并刷新券。
            "6001" -> {
              trackPurchaseResult(skuForTrack, channel, PayResultMapper.mapResultStatus(resultStatus, false))
              showToast(ctx, "已取消支付")
              if (order.orderTicket != null) {
                repo.fetchOrderStatus(order.orderNo)
                loadAvailableItem(repo, coupon)
              }
            }
            // 6004/8000/9000:交易可能已成功,回拉确认。
            "6004", "8000", "9000" -> {
              showToast(ctx, "支付完成,正在确认…")
              val advanced = pollPaymentStatus(repo, status, order.orderNo)
              // Only this branch passes the polling outcome to the mapper, so confirmed and
              // pending are reported differently.
              trackPurchaseResult(skuForTrack, channel, PayResultMapper.mapResultStatus(resultStatus, advanced))
              showToast(ctx, if (advanced) "已开通,感谢支持!" else "到账延迟,稍后在「我的」查看,不会重复扣费")
              scope.launch { ReloadStatusSuspend(repo, status) }
              loadAvailableItem(repo, coupon)
            }
            // 其余结果均未成功:提示未完成。
            else -> {
              trackPurchaseResult(skuForTrack, channel, PayResultMapper.mapResultStatus(resultStatus, false))
              showToast(ctx, "支付未完成")
            }
          }
        }
      } finally {
        // Runs on every exit, including the early returns and thrown exceptions, so busy is always
        // reset.
        clearFlag(busy)
      }
    }
  }


    /**
     * A null price means no discount applies, and selected only changes the styling: the tap is
     * handed straight to onClick.
     */
    @Composable
    fun priceCard(
        option: PackageOption,
        selected: Boolean,
        price: Double?,
        onClick: () -> Unit,
    ) {
        // The SVIP look is chosen only when level equals "SVIP" exactly. Any other level,
        // including a lowercase one, gets the red styling.
        val svip = option.level == "SVIP"
        val accent = if (svip) AppColors.gold else AppColors.red
        val accentDeep = if (svip) GOLD_DEEP else AppColors.red
        val accentBg = if (svip) AppColors.goldBg else AppColors.redBg
        // clickable comes before padding, so the padded area is part of the tap target too.
        // fillMaxHeight makes the card take the full height its parent allows.
        Box(
            Modifier.fillMaxWidth().fillMaxHeight().clip(RoundedCornerShape(16.dp))
                .background(if (selected) { if (svip) Color(0xFFFBF4DF) else Color(0xFFFFF6F1) }
                            else AppColors.surface, RectangleShape)
                .border(if (selected) 1.5.dp else 1.dp, if (selected) accent else AppColors.hair, RoundedCornerShape(16.dp))
                .clickable { onClick() }.padding(horizontal = 8.dp, vertical = 13.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier.clip(RoundedCornerShape(7.dp)).background(accentBg, RectangleShape)
                        .padding(horizontal = 9.dp, vertical = 3.dp),
                ) {
                    Text(option.cardLabel, color = accentDeep, fontSize = 10.5.sp, fontWeight = FontWeight.Bold, fontFamily = serifFamily)
                }
                Spacer(Modifier.height(8.dp))
                Text(option.displayName, color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = serifFamily)
                Spacer(Modifier.height(5.dp))
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("¥", color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = serifFamily)
                    // With a null price the list price is shown through toString, so a list price
                    // of 98.0 shows "98.0". Otherwise formatAmount is called on the discounted
                    // price with the list price as its argument.
                    Text(
                        price?.formatAmount(option.price) ?: option.price.toString(),
                        color = AppColors.ink, fontSize = if (svip) 34.sp else 30.sp, fontWeight = FontWeight.Bold,
                        fontFamily = serifFamily,
                    )
                }
                // The struck-through list price appears only next to a discounted price, so a card
                // without a coupon shows a single figure.
                if (price != null) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        "原价 ¥${option.price}", color = AppColors.goldInk, fontSize = 10.5.sp, fontFamily = serifFamily,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
                Spacer(Modifier.height(8.dp))
                Text(option.foot, color = AppColors.goldInk, fontSize = 10.5.sp, fontFamily = serifFamily)
                // The save and per lines are optional, and a null value drops both the text and
                // its spacer.
                option.save?.let {
                    Spacer(Modifier.height(5.dp))
                    Text(it, color = AppColors.redInk, fontSize = 10.5.sp, fontWeight = FontWeight.Medium)
                }
                option.per?.let {
                    Spacer(Modifier.height(6.dp))
                    Text(it, color = AppColors.goldInk, fontSize = 10.5.sp, textAlign = TextAlign.Center, lineHeight = 14.sp)
                }
            }
            // The badges are placed on the outer Box rather than the Column, so they overlay the
            // content. Their outer corner radius matches the card's 16dp, so they sit flush with
            // the corner.
            if (option.isRecommended) {
                Box(
                    Modifier.align(Alignment.TopEnd).clip(RoundedCornerShape(topEnd = 16.dp, bottomStart = 8.dp))
                        .background(AppColors.red, RectangleShape).padding(horizontal = 7.dp, vertical = 2.dp),
                ) {
                    Text("推荐", color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                }
            }
            // The check mark takes the accent colour: gold for SVIP, red otherwise.
            if (selected) {
                Box(
                    Modifier.align(Alignment.TopStart).clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 8.dp))
                        .background(accent, RectangleShape).padding(horizontal = 5.dp, vertical = 1.dp),
                ) {
                    Text("✓", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    /**
     * These are plain accessors on caller-owned state. clearFlag only ever writes false, never
     * true.
     */
    fun readString(v: MutableState<String?>): String? = v.value
    fun clearFlag(v: MutableState<Boolean>) { v.value = false }
    fun readBoolean(v: MutableState<Boolean>): Boolean = v.value
    fun readMember(v: MutableState<Coupon?>): Coupon? = v.value

    /**
     * 当前档位可用的优惠价，不适用时为 null。适用域为空时按 member 处理：
     * all 适用所有档位，sc_member 只适用 isBundle 档位，member 只适用其余档位，其他域都不适用。
     */
    fun memberPrice(m: MutableState<Coupon?>, option: PackageOption): Double? {
        // With no coupon held, no package gets a discount.
        val off = m.value ?: return null
        // A blank scope such as "  " falls back to "member", just as null does.
        val scope = off.scope?.takeIf { it.isNotBlank() } ?: "member"
        val applies = when (scope) {
            "all"       -> true
            "sc_member" -> option.isBundle
            "member"    -> !option.isBundle
            else        -> false
        }
        // For example, a coupon with scope "sc_member" and price 68.0 gives 68.0 for a bundle
        // option and null for a non-bundle one.
        return if (applies) off.price else null
    }

    /**
     * This darker gold is used only for the SVIP label text. Red cards reuse AppColors.red for the
     * label instead.
     */
    private val GOLD_DEEP = Color(0xFF8B6508)

    /**
     * Draws a full-width tappable row: value is drawn in white inside a 34dp circle filled with
     * titleDim, followed by the title and a chevron.
     */
    @Composable
    fun arrowRow(title: String, titleDim: Color, value: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface2, RectangleShape)
                .clickable { onClick() }.padding(horizontal = 14.dp, vertical = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier.size(34.dp).clip(CircleShape).background(titleDim, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(value, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the title take all the leftover width, which pushes the chevron to
            // the end of the row.
            Text(title, Modifier.weight(1f), color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            Text("›", color = AppColors.ink4, fontSize = 18.sp)
        }
    }
}
