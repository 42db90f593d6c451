/*
 * Renders one coupon as a ticket-style row: a gradient stub on the left shows the discount or a
 * gift mark, then a dashed divider, then a body with the title, a scope or expiry line and a
 * status line, and finally a chip at the trailing end. Every value is worked out from the coupon's
 * status string, isVip flag, amount, scope, level and dates each time the row is composed, and no
 * state is kept between recompositions. Only available coupons get a clickable chip that calls
 * onClick. Any other status gets a static label.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.Coupon
import com.telriza.app.member.DateFormatter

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
