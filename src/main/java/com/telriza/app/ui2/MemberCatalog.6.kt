/*
 * Draws membership package price cards and a tappable list row in Compose, and works out which
 * coupon price, if any, applies to a package. priceCard takes an optional price, such as the
 * result of memberPrice. It shows either that price with the struck-through list price, or the
 * list price alone. The small read and clear helpers only touch MutableState values the caller
 * owns, and nothing here keeps state of its own.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.member.Coupon

object MemberCatalog {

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
