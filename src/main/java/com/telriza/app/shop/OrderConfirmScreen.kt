/*
 * Builds the order confirmation screen. On first composition it loads the cart, the addresses and
 * the coupons into Compose state. Each recomposition recalculates the amounts in cents from the
 * items and the picked coupon. The coupon and invoice bottom sheets only write their choices back
 * into that state. Tapping submit calls createOrder; a successful response is stored in
 * pendingPay, which opens the payment sheet, and closing or paying from that sheet goes to the
 * order list.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.DateFormatter
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.numberFontFamily
import kotlinx.coroutines.launch
import money.formatYuan

/**
 * 确认订单：加载待结算商品、收货地址与优惠券，底部显示实付款并提交订单。
 *
 * 金额均以分计：实付款 = 商品价格 × 优惠券折扣（四舍五入） + 运费（取各商品运费最大值）。
 */
@Composable
fun OrderConfirmScreen(nav: NavigationActions) {
    val ctx = LocalContext.current
    // remember keeps a single repository instance for as long as the screen stays in composition,
    // so recomposition does not create a new one on every frame.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()

    // A snapshot state list, so that clear and addAll in the loading effect trigger recomposition;
    // its order follows the cart response after filtering.
    val items = remember { mutableStateListOf<MallCartItem>() }
    var address by remember { mutableStateOf<MallAddress?>(null) }
    var note by remember { mutableStateOf("") }
    var pickedInvoice by remember { mutableStateOf<InvoiceInfo?>(null) }
    var showInvoice by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(true) }
    var submitting by remember { mutableStateOf(false) }
    // Set only after a successful createOrder. While it is non-null the payment sheet is shown,
    // and every exit from that sheet sets it back to null.
    var pendingPay by remember { mutableStateOf<CreatedOrder?>(null) }
    // 优惠券
    var coupons by remember { mutableStateOf<List<MallCouponDto>>(emptyList()) }
    var pickedCoupon by remember { mutableStateOf<MallCouponDto?>(null) }
    var showCoupon by remember { mutableStateOf(false) }

    // The Unit key makes this effect run once each time the screen enters composition; later
    // recompositions do not reload the data.
    LaunchedEffect(Unit) {
        loading = true
        // The stored ids are a comma-separated string, for example "3,7,x" becomes {3, 7}, and
        // parts that are not integers are dropped. An empty string gives an empty set, which means
        // no filter is applied.
        val ids = ShopState.getOrderCartIds().split(",").mapNotNull { it.toIntOrNull() }.toSet()
        val all = repo.getCartList()
        // Items are replaced only when the call returns code 200 with data. On failure the list
        // stays as it was, which on first load is empty, so the goods section shows the empty
        // view.
        if (all.code == 200 && all.data != null) {
            items.clear()
            val list = all.data!!.list
            // With no ids, every cart item is settled. Otherwise only cart lines whose hid is in
            // the set are kept.
            items.addAll(if (ids.isEmpty()) list else list.filter { it.hid in ids })
        }
        // 地址：选中优先，其次默认，再次第一条
        val list = repo.loadAddresses().data ?: emptyList()
        // The address is picked in this order: first the address whose id matches the stored
        // selection, then the first default address, then the first in the list. If the list is
        // empty the address is null.
        address = list.firstOrNull { it.id == ShopState.getSelectedAddressId() }
            ?: list.firstOrNull { it.isDefault }
            ?: list.firstOrNull()
        // 优惠券
        coupons = repo.getCoupons().data?.coupons ?: emptyList()
        loading = false
    }

    // Subtotals arrive as strings and are converted to cents. For example, "30.00" and "20.00"
    // give 3000 + 2000 = 5000, and any string that cannot be parsed counts as 0.
    val subtotalCents = items.sumOf { Math.round(100 * (it.subtotal.toDoubleOrNull() ?: 0.0)) }
    // Freight is not summed: the order is charged the largest freight of any item. For example,
    // items with freight 8.0 and 12.0 give 1200 cents, and an empty item list gives 0.
    val freightCents = items.maxOfOrNull { Math.round(it.freight * 100.0) } ?: 0L
    // discount is a multiplier on the goods amount. For example, 0.85 × 5000 = 4250 cents after
    // rounding. With no coupon picked, the full subtotal is kept.
    val discountedCents = pickedCoupon?.let {
        Math.round(it.discount * subtotalCents)
    } ?: subtotalCents
    // The amount the coupon saves, which is 5000 − 4250 = 750 cents in the example above. The
    // summary shows the coupon row only when this is above zero.
    val couponDiscountCents = subtotalCents - discountedCents
    // Freight is added after the discount, so the coupon never reduces it. In the example, 4250 +
    // 1200 = 5450 cents.
    val payAmountCents = discountedCents + freightCents

    // The payment sheet shows the amount returned by the server on the created order, not the
    // locally computed payAmountCents.
    pendingPay?.let { order ->
        PayMethodSheet(
            amount = order.payAmount,
            onDismiss = {
                pendingPay = null
                ShopFmt.toast(ctx, "提交成功")
                nav.onOrderList()
            },
            onPay = { channel ->
                scope.launch {
                    // Once payOrder returns, the sheet is cleared and the screen moves to the
                    // order list, whichever channel was chosen.
                    repo.payOrder(order, channel)
                    pendingPay = null
                    nav.onOrderList()
                }
            },
        )
    }
    // 电子发票 BottomSheet
    if (showInvoice) {
        // The form starts from the last picked invoice, or from defaultInvoice when none has been
        // picked. Choosing no invoice sets pickedInvoice back to null, which the invoice row shows
        // as no invoice.
        InvoiceSheet(
            initial = pickedInvoice ?: defaultInvoice(ctx),
            onDismiss = { showInvoice = false },
            onNone = { pickedInvoice = null; showInvoice = false },
            onPick = {
                pickedInvoice = it
                showInvoice = false
            },
        )
    }
    // 优惠券 BottomSheet
    if (showCoupon) {
        // The sheet receives the current subtotal so it can show each coupon's saving for this
        // order. Picking null there removes the coupon, and the amounts update on the next
        // recomposition.
        CouponSheet(
            coupons = coupons,
            picked = pickedCoupon,
            goodsCents = subtotalCents,
            onDismiss = { showCoupon = false },
            onPick = {
                pickedCoupon = it
                showCoupon = false
            },
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.surface()),
    ) {
        ShopLabel("确认订单", nav)

        // While loading, only the title and the spinner are drawn. The return leaves the whole
        // composable, so the list and the bottom bar are skipped until loading is false.
        if (loading) {
            ShopCenterBox { CircularProgressIndicator() }
            return
        }

        // weight(1f) gives the list all the height that the bottom bar does not use, keeping the
        // bar pinned at the bottom.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
        ) {
            // 地址
            item {
                Box(modifier = Modifier.padding(16.dp)) {
                    // The address row shows the chosen address, or null when there is none. Its
                    // click does nothing here.
                    ShopAddressRow(
                        addr = address,
                        onClick = {},
                    )
                }
            }
            // 配送方式
            item {
                // The delivery method is fixed and shown for information only; nothing from it is
                // sent with createOrder.
                FormRow("配送方式") {
                    ShopOptionRow(
                        iconGlyph = "\uD83D\uDE9A",
                        iconBg = Color(0xFFFFEDED),
                        iconFg = AppColors.red(),
                        title = "自取",
                        subtitle = "到店自取",
                    )
                }
            }
            // 商品
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text("商品信息", fontSize = 14.sp, color = AppColors.textPrimary())
                    Spacer(modifier = Modifier.height(12.dp))
                    // This is shown when the cart call failed, when the cart was empty, or when
                    // none of the stored ids matched a cart line.
                    if (items.isEmpty()) {
                        ShopEmptyView("暂无可结算的商品", "去逛逛")
                    } else {
                        items.forEach { item ->
                            ShopGoodsRow(item = item, checkable = false)
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
            // 订单备注
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "订单备注",
                        fontSize = 14.sp,
                        color = AppColors.textPrimary(),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The remark is kept in note and sent unchanged as remark when the order is
                    // submitted. An empty remark is sent as an empty string.
                    OutlinedTextField(
                        value = note,
                        onValueChange = { note = it },
                        placeholder = { Text("选填") },
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 88.dp),
                    )
                }
            }
            // 优惠券
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    // Shows the picked coupon's name and highlights it, or shows the prompt when
                    // no coupon is picked. Tapping opens the coupon sheet.
                    ShopClickRow(
                        rightText = pickedCoupon?.name
                            ?: "请选择",
                        onClick = { showCoupon = true },
                        highlight = pickedCoupon != null,
                    ) { Text("优惠券", fontSize = 12.sp, color = AppColors.textPrimary()) }
                }
            }
            // 发票抬头
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    // Shows the picked invoice's summary, or the no-invoice text when none is
                    // picked. Tapping opens the invoice sheet.
                    ShopClickRow(
                        rightText = pickedInvoice?.summary ?: "无需发票",
                        onClick = { showInvoice = true },
                    ) {
                        Text("发票抬头", fontSize = 12.sp, color = AppColors.textPrimary())
                    }
                }
            }
            // 合计
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    AmountRow("商品价格", "¥${formatYuan(subtotalCents)}", AppColors.textPrimary())
                    // takeIf drops a zero or negative saving, so with no coupon picked the coupon
                    // row does not appear at all.
                    couponDiscountCents.takeIf { it > 0 }?.let {
                        AmountRow("优惠券", "-¥${formatYuan(it)}", AppColors.red(), topPadding = 8.dp)
                    }
                    AmountRow("运费", "¥${formatYuan(freightCents)}", AppColors.textPrimary(), topPadding = 8.dp)
                    // The same payAmountCents is shown again in the bottom bar, so the summary and
                    // the bar always agree.
                    AmountRow(
                        "实付款",
                        "¥${formatYuan(payAmountCents)}",
                        AppColors.red(),
                        topPadding = 8.dp,
                        emphasize = true,
                    )
                }
            }
        }
        // 底部：实付款 + 提交订单
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.card())
                .navigationBarsPadding(),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.divider()),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the computed pay amount next to the submit button. It is recomputed
                // whenever the items or the picked coupon change.
                Column {
                    Text("实付款", color = AppColors.textSecondary(), fontSize = 11.sp)
                    Text(
                        "¥${formatYuan(payAmountCents)}",
                        color = AppColors.red(),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFontFamily(),
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .height(46.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(shopButtonBrush())
                        .clickable {
                            // Taps are ignored while a create request is running, because
                            // submitting stays true until the response arrives.
                            if (submitting) return@clickable
                            scope.launch {
                                submitting = true
                                // The cart ids are sent as a comma-joined list of hid values in
                                // display order. Missing choices are sent as 0 for the address and
                                // the coupon, and as an empty string for the invoice.
                                val createResp = repo.createOrder(
                                    cartIds = items.joinToString(",") { it.hid.toString() },
                                    addrId = address?.id ?: 0,
                                    couponId = pickedCoupon?.couponId ?: 0,
                                    remark = note,
                                    invoiceJson = pickedInvoice?.toJson().orEmpty(),
                                )
                                // Reset before the response is checked, so the button becomes
                                // active again after both success and failure.
                                submitting = false
                                val created = createResp.data
                                // Only code 200 with a created order opens the payment sheet. Any
                                // other response shows a failure toast and leaves the user on this
                                // screen.
                                if (createResp.code == 200 && created != null) {
                                    pendingPay = created
                                } else {
                                    ShopFmt.toast(ctx, "提交失败")
                                }
                            }
                        }
                        .padding(horizontal = 32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label switches to the in-progress text while submitting is true and back
                    // when the request finishes.
                    Text(
                        if (submitting) "提交中…" else "提交订单",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/** 金额行：左侧标签，右侧金额；[emphasize] 时金额加大加粗。 */
@Composable
private fun AmountRow(
    label: String,
    value: String,
    valueColor: Color,
    topPadding: Dp = 0.dp,
    emphasize: Boolean = false,
) {
    // The label takes all the remaining width through weight(1f), which pushes the value to the
    // right edge. With emphasize, the value becomes 17sp and bold; otherwise it is 14sp and
    // medium.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f), color = AppColors.textNormal(), fontSize = 14.sp)
        Text(
            value,
            color = valueColor,
            fontSize = if (emphasize) 17.sp else 14.sp,
            fontWeight = if (emphasize) FontWeight.Bold else FontWeight.Medium,
            fontFamily = numberFontFamily(),
        )
    }
}

/** 表单行：左侧标题，右侧自定义内容。 */
@Composable
private fun FormRow(title: String, trailing: @Composable () -> Unit) {
    // The title fills the remaining width, so the trailing content sits at the right edge of the
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, modifier = Modifier.weight(1f), color = AppColors.textNormal(), fontSize = 14.sp)
        trailing()
    }
}

/** 优惠券 BottomSheet；选择"不使用"时回调 null。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CouponSheet(
    coupons: List<MallCouponDto>,
    picked: MallCouponDto?,
    goodsCents: Long,
    onDismiss: () -> Unit,
    onPick: (MallCouponDto?) -> Unit,
) {
    // skipPartiallyExpanded opens the sheet fully at once. Any dismissal only closes the sheet and
    // leaves the current pick unchanged.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.surface(),
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
        ) {
            // The no-coupon action is red while no coupon is picked, which marks it as the current
            // choice.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "选择优惠券",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // 不使用
                Text(
                    "不使用",
                    modifier = Modifier
                        .clickable { onPick(null) }
                        .padding(6.dp),
                    color = if (picked == null) AppColors.red() else AppColors.textSecondary(),
                    fontSize = 13.sp,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            coupons.forEach { c ->
                val saving = (goodsCents - Math.round(c.discount * goodsCents))
                // Selection is decided by couponId rather than by object identity, so a coupon
                // counts as picked even if its object was rebuilt.
                val sel = picked != null && picked.couponId == c.couponId
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.card())
                        .clickable { onPick(c) }
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A blank coupon name is replaced with the generic mall coupon label.
                        Text(
                            c.name.ifBlank { "商城券" },
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            "有效期至 ${DateFormatter.formatDate(c.validTo)} · 本单立省¥${formatYuan(saving)}",
                            modifier = Modifier.padding(top = 4.dp),
                            color = AppColors.textSecondary(),
                            fontSize = 11.5.sp,
                        )
                    }
                    Text(
                        if (sel) "✓" else "",
                        color = AppColors.red(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // Shown only when there are no coupons; the no-coupon action in the header stays
            // available in that case.
            if (coupons.isEmpty()) {
                Text(
                    "暂无可用商城券",
                    modifier = Modifier.padding(vertical = 18.dp),
                    color = AppColors.textHint(),
                    fontSize = 13.sp,
                )
            }
        }
    }
}

/** 电子发票 BottomSheet。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun InvoiceSheet(
    initial: InvoiceInfo,
    onDismiss: () -> Unit,
    onNone: () -> Unit,
    onPick: (InvoiceInfo) -> Unit,
) {
    // Built in the same way as the coupon sheet. Dismissing keeps the previous invoice choice,
    // while the no-invoice action clears it through onNone.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.surface(),
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "发票信息",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Unlike the coupon sheet, this action is not highlighted when no invoice is
                // picked.
                Text(
                    "不开票",
                    modifier = Modifier
                        .clickable { onNone() }
                        .padding(6.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 13.sp,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The form starts from initial, and its confirm button passes the filled-in
            // InvoiceInfo to onPick, which stores it and closes the sheet.
            InvoiceForm(initial, "确定", { onPick(it) })
            Text(
                "提交订单后自动登记开票申请,支付完成后商家开具电子发票",
                modifier = Modifier.padding(top = 10.dp),
                color = AppColors.textHint(),
                fontSize = 11.sp,
            )
        }
    }
}
