/*
 * Jetpack Compose pieces for an order list: a card for one order, two pill button styles, and two
 * full-screen dialogs for rating an order and asking for a return. showOrderItem draws a MallOrder
 * and passes its status, shipped and reviewed values to showOrderActions, which picks the buttons
 * from the status code. Each button either calls a caller-supplied lambda or shows a Toast through
 * the passed Context. Each dialog keeps its input in remembered state and hands it out only
 * through onConfirm. Neither dialog hides itself, so the caller must keep a visibility flag and
 * clear it in both onConfirm and onDismiss.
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
import androidx.compose.foundation.layout.size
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
import com.telriza.app.screens.AppPalette
import com.telriza.app.ui2.priceFontFamily

private val ORDER_TABS: List<Pair<String, String>> = listOf(
    "全部" to "all",
    "待付款" to "unpaid",
    "待发货" to "undelivered",
    "待收货" to "delivered",
    "已完成" to "done"
)

@Composable
fun showRatingDialog(
    onConfirm: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // The rating starts at 5 and can only be set to 1..5 by tapping a star, so onConfirm never
    // receives 0. The value lives only while the dialog is in composition, so reopening the dialog
    // starts again at 5.
    var rating by remember { mutableIntStateOf(5) }
    // The backdrop fills the whole screen and calls onDismiss when tapped, so the caller must draw
    // this dialog above the content it covers.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x9E140F0E))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(40.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(AppPalette.surface)
                .clickable(enabled = false) {}
                .padding(22.dp)
        ) {
            Text(
                text = "评价",
                color = AppPalette.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "给这次购物打个分。",
                modifier = Modifier.padding(top = 10.dp),
                color = AppPalette.textSecondary,
                fontSize = 13.sp
            )
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // A star is filled and gold when its index is at most the current rating. For
                // example, with rating = 3, stars 1 to 3 are filled and stars 4 and 5 stay
                // outlined and muted. Tapping star 4 sets rating = 4 and recomposes the row.
                for (star in 1..5) {
                    Text(
                        text = if (star <= rating) "\u2605" else "\u2606",
                        modifier = Modifier.clickable { rating = star },
                        color = if (star <= rating) Color(0xFFF5A623) else AppPalette.textMuted,
                        fontSize = 30.sp
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Both buttons use weight(1f), so they split the row width equally. A 999.dp
                // corner radius is larger than half of the 44.dp height, which makes a full pill
                // shape.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppPalette.chip)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "取消",
                        color = AppPalette.textSecondary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Submit passes the current rating to onConfirm and does not call onDismiss, so
                // closing the dialog after a submit is up to the caller.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(primaryGradient())
                        .clickable { onConfirm(rating) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "提交评价",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
fun showOutlinedButton(text: String, onClick: () -> Unit) {
    // This is the secondary pill style: a chip background with muted text. showActionButton is the
    // filled gradient version with the same shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(AppPalette.chip)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            color = AppPalette.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun showOrderActions(
    status: Int,
    ctx: Context,
    onReorder: () -> Unit,
    onDelete: () -> Unit,
    onPay: () -> Unit,
    onApply: () -> Unit,
    onOpen: () -> Unit,
    shipped: Boolean,
    onTrack: () -> Unit,
    onConfirm: () -> Unit,
    reviewed: Boolean,
    onReview: () -> Unit
) {
    // Buttons appear left to right in the order they are called within each branch. Exactly one
    // branch runs for any status value, and unlisted values fall through to a single reorder
    // button.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        when (status) {
            // Status 1 is the only status that gets the filled gradient button, used for pay.
            // Every other status uses outlined buttons only.
            1 -> {
                showOutlinedButton("删除") { onDelete() }
                showActionButton("去付款") { onPay() }
            }
            5 -> {
                showOutlinedButton("删除") { onDelete() }
                // This reminder only shows a Toast and calls no callback, so nothing is sent
                // anywhere.
                showOutlinedButton("提醒发货") {
                    Toast.makeText(ctx, "已提醒商家发货", Toast.LENGTH_SHORT).show()
                }
            }
            // Every status in this set gets the return button first. The second part depends on
            // both the shipped flag and the status. For example, status 10 with shipped = false
            // gets the reminder, status 10 with shipped = true gets track and confirm, and status
            // 23 always gets track and confirm.
            10, 11, 20, 21, 23 -> {
                showOutlinedButton("申请退货") { onApply() }
                if (!shipped && status != 23) {
                    showOutlinedButton("提醒发货") {
                        Toast.makeText(ctx, "已提醒商家发货", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    showOutlinedButton("查看物流") { onTrack() }
                    showOutlinedButton("确认收货") { onConfirm() }
                }
            }
            30, 40 -> {
                showOutlinedButton("再次购买") { onReorder() }
                // Only status 30 with reviewed = false offers the review button. Status 40 always
                // shows the already-reviewed button, whatever reviewed holds.
                if (status != 40 && !reviewed) {
                    showOutlinedButton("评价") { onReview() }
                } else {
                    showOutlinedButton("已评价") {
                        Toast.makeText(ctx, "已评价过该订单", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            14 -> {
                showOutlinedButton("退货申请中") {
                    Toast.makeText(ctx, "退货申请处理中", Toast.LENGTH_SHORT).show()
                }
            }
            15 -> {
                showOutlinedButton("删除") { onDelete() }
                showOutlinedButton("再次购买") { onReorder() }
            }
            // This button reuses onOpen, the same callback the whole card calls when tapped.
            16 -> {
                showOutlinedButton("查看退货地址") { onOpen() }
            }
            else -> {
                showOutlinedButton("再次购买") { onReorder() }
            }
        }
    }
}

@Composable
fun showOrderItem(
    o: MallOrder,
    ctx: Context,
    onOpen: () -> Unit,
    onReorder: () -> Unit,
    onDelete: () -> Unit,
    onPay: () -> Unit,
    onApply: () -> Unit,
    onTrack: () -> Unit,
    onConfirm: () -> Unit,
    onReview: () -> Unit
) {
    // The whole card is clickable and calls onOpen. Buttons and other clickable children inside it
    // handle their own taps, because Compose delivers pointer events to the child first.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppPalette.surface)
            .clickable { onOpen() }
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "◇ 中观好物",
                modifier = Modifier.weight(1f),
                color = AppPalette.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = o.statusText,
                color = when (o.status) {
                    1 -> AppPalette.accent
                    23, 10, 11, 20, 21 -> Color(0xFFB8860B)
                    else -> AppPalette.textMuted
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Every item is composed directly inside the card with no lazy list, so all items of an
        // order are drawn at once.
        for (item in o.items) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // size(64.dp) already gives a square, and aspectRatio(1f) keeps the image box at
                // 1:1.
                ProductImage(
                    model = item.image,
                    modifier = Modifier
                        .size(64.dp)
                        .aspectRatio(1f),
                    cornerDp = 10
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.name,
                        color = AppPalette.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // The spec line is skipped when the spec is empty or only whitespace, so items
                    // without a spec take less height.
                    if (!item.spec.isBlank()) {
                        Text(
                            text = item.spec,
                            modifier = Modifier.padding(top = 3.dp),
                            color = AppPalette.textMuted,
                            fontSize = 11.sp
                        )
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    // Unit prices go through formatPrice, while the order total below is added to
                    // the string as it is, so the total's text is just its string form.
                    Text(
                        text = "¥" + formatPrice(item.price),
                        color = AppPalette.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = priceFontFamily
                    )
                    Text(
                        text = "×" + item.quantity,
                        modifier = Modifier.padding(top = 3.dp),
                        color = AppPalette.textMuted,
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppPalette.divider)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count shown comes from o.itemCount, not from the size of o.items, so it may
            // differ from the number of rows drawn above.
            Text(
                text = "共 " + o.itemCount + " 件  实付 ",
                color = AppPalette.textMuted,
                fontSize = 12.sp
            )
            Text(
                text = "¥" + o.total,
                color = AppPalette.accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = priceFontFamily
            )
            // This weighted spacer takes up the leftover width, which pushes the action buttons to
            // the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            showOrderActions(
                status = o.status,
                ctx = ctx,
                onReorder = onReorder,
                onDelete = onDelete,
                onPay = onPay,
                onApply = onApply,
                onOpen = onOpen,
                shipped = o.shipped,
                onTrack = onTrack,
                onConfirm = onConfirm,
                reviewed = o.reviewed,
                onReview = onReview
            )
        }
    }
}

@Composable
fun showRefundDialog(
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The reason starts empty and is forgotten when the dialog leaves composition. The text is
    // passed on as typed, with no trimming.
    var reason by remember { mutableStateOf("") }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x9E140F0E))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(40.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(AppPalette.surface)
                .clickable(enabled = false) {}
                .padding(22.dp)
        ) {
            Text(
                text = "申请退货",
                color = AppPalette.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "提交后商家会尽快处理;商家同意后,货款将退回您的平台余额。",
                modifier = Modifier.padding(top = 10.dp),
                color = AppPalette.textSecondary,
                fontSize = 13.sp
            )
            // The placeholder and the text field are stacked in one Box. The field is drawn later,
            // so it sits on top, and the placeholder stays visible through its transparent
            // background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppPalette.chip)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // Placeholder shown under the field while it is empty
                if (reason.length == 0) {
                    Text(
                        text = "退货原因(选填)",
                        color = AppPalette.textMuted,
                        fontSize = 13.sp
                    )
                }
                // BasicTextField has no built-in decoration. The chip background and padding on
                // the surrounding Box supply the visible input area.
                BasicTextField(
                    value = reason,
                    onValueChange = { value ->
                        reason = value
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(color = AppPalette.textPrimary, fontSize = 13.sp)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppPalette.chip)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "取消",
                        color = AppPalette.textSecondary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Submit sends the reason even when it is empty, matching the optional label in
                // the placeholder. As in the rating dialog, it does not dismiss itself.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(primaryGradient())
                        .clickable { onConfirm(reason) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "提交申请",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
fun showActionButton(text: String, onClick: () -> Unit) {
    // The gradient comes from primaryGradient(), which is called again on every recomposition. The
    // white bold text is what sets this button apart from showOutlinedButton.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(999.dp))
            .background(primaryGradient())
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 8.dp)
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
