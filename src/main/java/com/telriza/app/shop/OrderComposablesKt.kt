/*
 * Draws one order card for the shop's order list, plus the return-request and rating dialogs that
 * some of its actions lead to. OrderItemCard lays out a status header, one row per item and a
 * totals footer. It then hands order.statu, isShipped and isCommented to OrderActions, which alone
 * decides which pill buttons appear, drawn as ActionButton or PrimaryButton. Every user intent
 * goes out through a lambda, so the caller owns navigation and data changes. The dialogs keep
 * their own input in remembered state and pass it out only when the submit pill is tapped; showing
 * and hiding them is left to the caller.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.shop.ShopStyles.formatDouble

/**
 * Each pair holds a visible tab label first and a lowercase key string second, in a fixed order.
 */
private val ORDER_TABS = listOf(
    "全部" to "all", "待付款" to "unpaid", "待发货" to "undelivered",
    "待收货" to "delivered", "已完成" to "done",
)

/**
 * Tapping any part of the card that no inner button handles calls onOpen. The same onOpen is
 * passed to OrderActions as onViewReturnAddress, so that button opens the order just as a card tap
 * does. context is only forwarded for the toasts OrderActions shows.
 */
@Composable
fun OrderItemCard(
    order: MallOrder,
    context: Context,
    onOpen: () -> Unit,
    onReorder: () -> Unit,
    onDelete: () -> Unit,
    onPay: () -> Unit,
    onRequestReturn: () -> Unit,
    onViewLogistics: () -> Unit,
    onConfirmReceipt: () -> Unit,
    onComment: () -> Unit,
) {
    // Modifier order matters here: the bottom padding sits outside the clip to leave a gap between
    // cards. clip comes before background so the fill is rounded, and clickable comes before the
    // inner padding so the padded edge is tappable too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.paper)
            .clickable { onOpen() }
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("◇ 示例商城", modifier = Modifier.weight(1f), color = AppColors.ink2, fontSize = 12.sp,
                fontWeight = FontWeight.Medium)
            // Only the color is chosen from statu; the wording comes from statuText. Status 1 gets
            // red, the codes 23, 10, 11, 20 and 21 share one literal color, and every other code,
            // including unknown ones, falls to ink4.
            val statusColor = when (order.statu) {
                1 -> AppColors.red
                23, 10, 11, 20, 21 -> Color(0xFFB8860B)
                else -> AppColors.ink4
            }
            Text(order.statuText, color = statusColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(10.dp))
        // An empty items list draws no rows, but the header, divider and footer still appear.
        for (item in order.items) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A 64dp width with aspect ratio 1 gives a 64 by 64 square thumbnail.
                ProductImage(item.image, modifier = Modifier.width(64.dp).aspectRatio(1f), cornerRadius = 10)
                // Weight 1f lets the title column take all leftover width, which pushes the price
                // column against the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(item.title, color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis, maxLines = 2)
                    // A subtitle that is empty or only whitespace is skipped entirely, so no 3dp
                    // gap is left under the title.
                    if (item.subtitle.isNotBlank()) {
                        Text(item.subtitle, modifier = Modifier.padding(top = 3.dp), color = AppColors.ink4,
                            fontSize = 11.sp)
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // Item prices go through formatDouble, and the count is prefixed with a
                    // multiplication sign.
                    Text("¥${formatDouble(item.price)}", color = AppColors.ink, fontSize = 14.sp,
                        fontWeight = FontWeight.Bold, fontFamily = V4Fonts.Kai)
                    Text("×${item.count}", modifier = Modifier.padding(top = 3.dp), color = AppColors.ink4,
                        fontSize = 12.sp)
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        // Divider line
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("共 ${order.totalCount} 件  实付 ", color = AppColors.ink4, fontSize = 12.sp)
            Text("¥${order.payPrice}", color = AppColors.red, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.Kai)
            // This weighted spacer absorbs the free width, so the action buttons end up flush
            // right after the total.
            Spacer(Modifier.weight(1f))
            OrderActions(
                status = order.statu,
                context = context,
                onReorder = onReorder,
                onDelete = onDelete,
                onPay = onPay,
                onRequestReturn = onRequestReturn,
                onViewReturnAddress = onOpen,
                shipped = order.isShipped,
                onViewLogistics = onViewLogistics,
                onConfirmReceipt = onConfirmReceipt,
                commented = order.isCommented,
                onComment = onComment,
            )
        }
    }
}

/**
 * Picks the buttons from status alone, with shipped and commented refining two of the branches.
 * Any code not listed falls to else, which offers only reorder. The buttons sit in a row with 8dp
 * between them.
 */
@Composable
fun OrderActions(
    status: Int,
    context: Context,
    onReorder: () -> Unit,
    onDelete: () -> Unit,
    onPay: () -> Unit,
    onRequestReturn: () -> Unit,
    onViewReturnAddress: () -> Unit,
    shipped: Boolean,
    onViewLogistics: () -> Unit,
    onConfirmReceipt: () -> Unit,
    commented: Boolean,
    onComment: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        when (status) {
            1 -> {
                ActionButton("删除", onClick = { onDelete() })
                PrimaryButton("去付款", onClick = { onPay() })
            }
            // For status 5 the reminder button only shows a short toast; no callback reaches the
            // caller.
            5 -> {
                ActionButton("删除", onClick = { onDelete() })
                ActionButton("提醒发货", onClick = {
                    Toast.makeText(context, "已提醒发货", Toast.LENGTH_SHORT).show()
                })
            }
            10, 11, 20, 21, 23 -> {
                ActionButton("申请退货", onClick = { onRequestReturn() })
                // Status 23 always takes the logistics branch, whatever shipped says. For example,
                // status 10 with shipped false shows return plus reminder, while status 23 with
                // shipped false shows return, view logistics and confirm receipt.
                if (!shipped && status != 23) {
                    ActionButton("提醒发货", onClick = {
                        Toast.makeText(context, "已提醒发货", Toast.LENGTH_SHORT).show()
                    })
                } else {
                    ActionButton("查看物流", onClick = { onViewLogistics() })
                    ActionButton("确认收货", onClick = { onConfirmReceipt() })
                }
            }
            30, 40 -> {
                ActionButton("再次购买", onClick = { onReorder() })
                // Status 40 always shows the already-rated button, whatever commented says. Status
                // 30 offers the rating action only while commented is false.
                if (status != 40 && !commented) {
                    ActionButton("评价", onClick = { onComment() })
                } else {
                    // This button calls no callback; it only repeats its label in a toast.
                    ActionButton("已评价", onClick = {
                        Toast.makeText(context, "已评价", Toast.LENGTH_SHORT).show()
                    })
                }
            }
            // Status 14 gets a single button that just toasts, so no caller action is reachable
            // from the card at this status.
            14 -> {
                ActionButton("退货申请中", onClick = {
                    Toast.makeText(context, "退货申请中", Toast.LENGTH_SHORT).show()
                })
            }
            15 -> {
                ActionButton("删除", onClick = { onDelete() })
                ActionButton("再次购买", onClick = { onReorder() })
            }
            // Here onViewReturnAddress is whatever the card passed, which in OrderItemCard is its
            // onOpen.
            16 -> {
                ActionButton("查看退货地址", onClick = { onViewReturnAddress() })
            }
            else -> {
                ActionButton("再次购买", onClick = { onReorder() })
            }
        }
    }
}

@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    // The 999dp corner radius is clamped to half the smaller side, so both ends are semicircles at
    // any text length. Clipping before clickable keeps the ripple inside the pill.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(999.dp))
        .background(AppColors.gold)
        .clickable { onClick() }
        .padding(horizontal = 16.dp, vertical = 8.dp)
    ) { Text(text, color = AppColors.ink2, fontSize = 13.sp, fontWeight = FontWeight.Medium) }
}

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit) {
    // Same pill shape as ActionButton, but filled with primaryBrush, with white bold text and 2dp
    // more horizontal padding.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(999.dp))
        .background(primaryBrush())
        .clickable { onClick() }
        .padding(horizontal = 18.dp, vertical = 8.dp)
    ) { Text(text, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
}

@Composable
fun ReturnRequestDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // reason lives in remember, so it starts empty each time the dialog enters composition.
    // Dismissing the dialog throws away anything typed.
    var reason by remember { mutableStateOf("") }
    // The full-screen scrim is clickable and calls onDismiss, so a tap outside the card closes the
    // dialog without submitting.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x9E14100E))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = Modifier
            .padding(40.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.paper)
            .clickable(enabled = false) {}
            .padding(22.dp)
        ) {
            Text("申请退货", color = AppColors.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text("提交后商家会尽快处理;商家同意后,货款将退回您的平台余额。",
                modifier = Modifier.padding(top = 10.dp), color = AppColors.ink2, fontSize = 13.sp)
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.gold)
                .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // Box stacks its children, so the text field draws over this placeholder. The
                // first typed character hides the placeholder, and clearing the field shows it
                // again.
                if (reason.isEmpty()) {
                    Text("退货原因(选填)", color = AppColors.ink4, fontSize = 13.sp)
                }
                BasicTextField(
                    value = reason,
                    onValueChange = { reason = it },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppColors.ink, fontSize = 13.sp),
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.gold)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) { Text("取消", color = AppColors.ink2, fontSize = 15.sp, fontWeight = FontWeight.Medium) }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.red)
                        .clickable { onConfirm(reason) },
                    contentAlignment = Alignment.Center,
                ) { Text("提交申请", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            }
        }
    }
}

@Composable
fun RatingDialog(onConfirm: (Int) -> Unit, onDismiss: () -> Unit) {
    // Rating starts at 5, so submitting without touching a star sends 5. Like reason in the return
    // dialog, it resets when the dialog is shown again.
    var rating by remember { mutableIntStateOf(5) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x9E14100E))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = Modifier
            .padding(40.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.paper)
            .clickable(enabled = false) {}
            .padding(22.dp)
        ) {
            Text("评价", color = AppColors.ink, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text("给这次购物打个分。", modifier = Modifier.padding(top = 10.dp), color = AppColors.ink2, fontSize = 13.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.padding(top = 16.dp)) {
                // Star i is filled when i is at most rating. For example, tapping the third star
                // sets rating to 3, fills stars one to three and leaves four and five hollow.
                for (i in 1..5) {
                    Text(if (i <= rating) "★" else "☆",
                        modifier = Modifier.clickable { rating = i },
                        color = if (i <= rating) Color(0xFFF5A623) else AppColors.ink4,
                        fontSize = 30.sp)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier
                .fillMaxWidth()
                .padding(top = 18.dp)) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.gold)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) { Text("取消", color = AppColors.ink2, fontSize = 15.sp, fontWeight = FontWeight.Medium) }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.red)
                        .clickable { onConfirm(rating) },
                    contentAlignment = Alignment.Center,
                ) { Text("提交评价", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            }
        }
    }
}
