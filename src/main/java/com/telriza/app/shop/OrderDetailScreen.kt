/*
 * Shows one shop order's details with a bottom action bar, and sends every order action through a
 * repository, reporting failures as short toasts. OrderDetailScreen keeps the loaded order plus
 * one boolean flag per dialog. Tapping an action only sets a flag; the matching dialog, drawn over
 * the page, clears its flag and then launches the request in the screen's coroutine scope. Most
 * successful actions call load() again so the page shows the server's new order state, while a
 * successful delete leaves the screen instead. ReturnShippingDialog and FormField collect return
 * tracking details, and InfoRow lays out a label and value pair.
 */
package com.telriza.app.shop

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions as NavigationActions

@Composable
fun OrderDetailScreen(
    nav: NavigationActions,
) {
    val context = LocalContext.current
    // Remembered so that recompositions reuse one repository instance instead of building a new
    // one each time the screen redraws.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Starts true so the first frame shows the spinner rather than the error view before the
    // initial fetch has begun.
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf(false) }
    // Holds the last loaded order; a failed reload sets error but leaves this value in place.
    var detail by remember { mutableStateOf<MallOrderDetail?>(null) }
    // Each dialog has its own flag. They are held with remember, not rememberSaveable, so an open
    // dialog is not restored after the activity is recreated.
    var showDelete by remember { mutableStateOf(false) }
    var showReview by remember { mutableStateOf(false) }
    var showReturn by remember { mutableStateOf(false) }
    var showCancel by remember { mutableStateOf(false) }

    // 加载订单详情
    fun load() = scope.launch {
        loading = true
        error = false
        repo.getOrderDetail().fold(
            onSuccess = { detail = it },
            onFailure = { error = true },
        )
        loading = false
    }

    // Keyed on Unit, so the initial fetch runs once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        load()
    }
    var showCancelOrder by remember { mutableStateOf(false) }
    var showConfirm by remember { mutableStateOf(false) }
    var showRefund by remember { mutableStateOf(false) }

    // A Box is used so the dialogs declared after the Column are drawn on top of the page content.
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            ShopTopBar("订单详情", nav)
            // Checks run in order: the spinner while loading, the page only when the last fetch
            // succeeded and an order exists, otherwise the error view. A failed reload therefore
            // hides an order that was already on screen.
            if (loading) {
                CenterBox { CircularProgressIndicator() }
            } else if (!error && detail != null) {
                // detail is a delegated local, so Kotlin cannot smart-cast it. The null check just
                // above makes the assertion hold, and d pins one snapshot of the order for this
                // composition.
                val d = detail!!
                // weight(1f) gives the list all the height the bar below does not use, which keeps
                // the action bar pinned to the bottom.
                LazyColumn(
                    Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                ) {
                    orderDetailItems(d, nav)
                }
                // 底部操作按钮栏
                Column(Modifier.fillMaxWidth().background(AppColors.surface).navigationBarsPadding()) {
                    HorizontalDivider(Modifier.fillMaxWidth().height(1.dp))
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // At most one left-hand link is shown, and cancelling a return takes
                        // priority. The invoice link appears only when payStatu is 1 and statu is
                        // anything other than 15; otherwise neither link shows.
                        if (d.isCanCancelRefund) {
                            // 退货详情可取消退货
                            Text(
                                "取消退货",
                                Modifier.clickable { showCancel = true }.padding(end = 4.dp),
                                color = AppColors.accent,
                                fontSize = 13.sp,
                            )
                        } else if (d.payStatu == 1 && d.statu != 15) {
                            Text(
                                "申请开票",
                                Modifier.clickable { nav.openInvoice(d) }.padding(end = 4.dp),
                                color = AppColors.textTertiary,
                                fontSize = 13.sp,
                            )
                        }
                        // Takes all free width so the action buttons sit at the right end of the
                        // bar.
                        Spacer(Modifier.weight(1f))
                        // isCommented chooses between two mutually exclusive bars: only the
                        // return-number button when it is true, otherwise the full
                        // OrderBottomActions set. The lambdas passed there only raise dialog flags
                        // or navigate.
                        if (d.isCommented) {
                            OrderActionButton("填写退货单号") { showReturn = true }
                        }
                        if (!d.isCommented) {
                            OrderBottomActions(
                                d.statu,
                                context,
                                {
                                    // Reads detail at tap time rather than d, so it uses whichever
                                    // order is current then. Success is silent and triggers no
                                    // reload; failure toasts the error message.
                                    scope.launch {
                                        detail?.let { order ->
                                            repo.remindDelivery(order).onFailure {
                                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    }
                                },
                                { showDelete = true },
                                { showReview = true },
                                { showCancelOrder = true },
                                {},
                                d.hasLogistics,
                                { nav.openLogistics(d) },
                                { showConfirm = true },
                                d.canRefund,
                                { showRefund = true },
                            )
                        }
                    }
                }
            } else {
                // Retry re-runs load(), which shows the spinner again until either the page or
                // this view comes back.
                ErrorView { load() }
            }
        }

        // The order is copied into a local so that the submit lambda reviews the same order that
        // was current when the dialog was composed. The flag is cleared before the request, so a
        // failed submit only toasts.
        if (showReview) {
            val order = detail
            if (order != null) {
                ReviewDialog(
                    order.orderNo,
                    { showReview = false },
                ) { content ->
                    showReview = false
                    scope.launch {
                        repo.submitReview(order, content).fold(
                            onSuccess = { load() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                }
            }
        }
        if (showDelete) {
            ConfirmDialog(
                "删除订单",
                "确认删除这笔订单?删除后不可恢复。",
                {
                    // The dialog closes first, and the request runs with no progress indicator on
                    // screen. On success nav.back() leaves the screen because there is no order
                    // left to reload.
                    showDelete = false
                    scope.launch {
                        repo.deleteOrder().fold(
                            onSuccess = { nav.back() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                },
                { showDelete = false },
            )
        }
        if (showConfirm) {
            ConfirmDialog(
                "确认收货",
                "确认已收到商品?确认后订单完成,将不能再申请退货。",
                {
                    // Follows the same pattern as the other confirmations. On success, load()
                    // flips loading, so the spinner briefly replaces the page before the new state
                    // appears.
                    showConfirm = false
                    scope.launch {
                        repo.confirmReceipt().fold(
                            onSuccess = { load() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                },
                { showConfirm = false },
                "确定",
            )
        }
        if (showRefund) {
            RefundDialog(
                { reason ->
                    showRefund = false
                    // The reason comes straight from RefundDialog. On success, the reload
                    // refreshes canRefund, which decides whether the refund action is still
                    // offered.
                    scope.launch {
                        repo.applyRefund(reason).fold(
                            onSuccess = { load() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                },
                { showRefund = false },
            )
        }
        if (showCancelOrder) {
            CancelOrderDialog(
                { reason ->
                    showCancelOrder = false
                    // Cancelling passes the chosen reason through unchanged. On success, the
                    // reload brings back a new statu, which changes the buttons OrderBottomActions
                    // receives.
                    scope.launch {
                        repo.cancelOrder(reason).fold(
                            onSuccess = { load() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                },
                { showCancelOrder = false },
            )
        }
        if (showCancel) {
            ConfirmDialog(
                "取消退货",
                "确定取消退货吗？取消后订单将恢复原状态。",
                {
                    // On success, the reload refreshes isCanCancelRefund, which decides whether
                    // the cancel-return link is still shown.
                    showCancel = false
                    scope.launch {
                        repo.cancelRefund().fold(
                            onSuccess = { load() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                },
                { showCancel = false },
                "确定",
            )
        }
        if (showReturn) {
            ReturnShippingDialog(
                { trackingNo, company ->
                    showReturn = false
                    // The dialog has already trimmed and validated these values, so trackingNo is
                    // never blank here, while company may be an empty string.
                    scope.launch {
                        repo.submitReturnShipping(trackingNo, company).fold(
                            onSuccess = { load() },
                            onFailure = { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() },
                        )
                    }
                },
                { showReturn = false },
            )
        }
    }
}

// 退货寄回信息填写弹窗
@Composable
fun ReturnShippingDialog(onSubmit: (String, String) -> Unit, onDismiss: () -> Unit) {
    // Text state lives only while the dialog is in composition, so closing and reopening it starts
    // with empty fields.
    var trackingNo by remember { mutableStateOf("") }
    var company by remember { mutableStateOf("") }
    var errorText by remember { mutableStateOf("") }
    // Tapping the dimmed backdrop dismisses the dialog without submitting.
    Box(
        Modifier.fillMaxSize().background(Color(0x9E14100E)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.padding(34.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(AppColors.surface)
                .clickable(enabled = false) {}
                .padding(22.dp),
        ) {
            Text("填写退货单号", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(
                "请填写您寄回商品的物流信息,商家收货后将继续退款流程。",
                Modifier.padding(top = 10.dp),
                color = AppColors.textSecondary,
                fontSize = 13.sp,
            )
            // The tracking number is required. Editing it clears any validation message, so the
            // error disappears as soon as the user types.
            FormField("退货物流单号", trackingNo, true, 14.dp) {
                trackingNo = it
                errorText = ""
            }
            // This field is optional and never validated, so it may be submitted empty.
            FormField("物流公司(选填)", company, false, 10.dp) { company = it }
            if (errorText.isNotBlank()) {
                Text(errorText, Modifier.padding(top = 8.dp), color = AppColors.accent, fontSize = 12.sp)
            }
            Row(
                Modifier.fillMaxWidth().padding(top = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Compose scales the 999.dp corner radius down to fit, so these 44dp-high buttons
                // get fully rounded ends.
                Box(
                    Modifier.weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.background)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("取消", color = AppColors.textSecondary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                Box(
                    Modifier.weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.accent)
                        .clickable {
                            // isBlank also rejects whitespace-only input, so "   " shows the
                            // error. Otherwise both fields are trimmed, so " AB123 " is submitted
                            // as "AB123".
                            if (trackingNo.isBlank()) {
                                errorText = "请填写退货物流单号"
                            } else {
                                onSubmit(trackingNo.trim(), company.trim())
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("提交寄回", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

// 带占位提示的输入框，内容为空时显示标签
@Composable
fun FormField(label: String, value: String, required: Boolean, topPadding: Dp, onValueChange: (String) -> Unit) {
    Box(
        Modifier.fillMaxWidth()
            .padding(top = topPadding)
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.background)
            .padding(horizontal = 12.dp, vertical = 11.dp),
    ) {
        // The hint is overlaid in the same Box behind the text field and shown only for an empty
        // value, so a single space hides it. Required fields get the suffix appended to the label.
        if (value.length == 0) {
            Text(if (required) label + "（必填）" else label, color = AppColors.textTertiary, fontSize = 13.sp)
        }
        // The field is stateless: it shows value and reports edits through onValueChange, so the
        // caller must store the new text or typing has no visible effect.
        BasicTextField(
            value,
            onValueChange,
            Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 13.sp),
        )
    }
}

/**
 * The label takes weight(1f), so the value keeps its natural width at the right edge. isPrice
 * raises the value to 15sp bold; otherwise it uses 13sp medium.
 */
@Composable fun InfoRow(label: String, value: String, valueColor: Color = AppColors.textPrimary, isPrice: Boolean = false, topPadding: Dp = 0.dp) {
    Row(Modifier.fillMaxWidth().padding(top = topPadding)) {
        Text(label, Modifier.weight(1f), fontSize = 13.sp, color = AppColors.textTertiary)
        Text(value, fontSize = if (isPrice) 15.sp else 13.sp,
            fontWeight = if (isPrice) FontWeight.Bold else FontWeight.Medium, color = valueColor)
    }
}
