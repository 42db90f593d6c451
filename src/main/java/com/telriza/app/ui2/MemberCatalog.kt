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
