/*
 * Builds the order confirmation screen. It loads the cart, addresses and coupons once, computes
 * totals in cents and submits the order. OrderConfirmScreen owns all state. CouponSheet and
 * InvoiceSheet are bottom sheets that report a choice back through callbacks, and SummaryRow and
 * DeliveryRow lay out the price lines. Totals are recomputed on each recomposition from items and
 * pickedCoupon. A submit result stores a pay order, which opens the payment channel sheet, and
 * closing or paying from that sheet moves to the order list.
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.telriza.app.member.MemberDates
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.launch

/**
 * Lays out one label and value line. The label takes all the width the value leaves, so values
 * line up at the right edge. emphasize only enlarges and bolds the value, which the screen uses
 * for the grand total.
 */
@Composable
fun SummaryRow(
    label: String,
    value: String,
    valueColor: Color,
    topPadding: Dp = 0.dp,
    emphasize: Boolean = false
) {
    Row(
        Modifier.fillMaxWidth().padding(top = topPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            Modifier.weight(1f),
            color = AppPalette.ink2,
            fontSize = 14.sp
        )
        Text(
            value,
            color = valueColor,
            fontSize = if (emphasize) 17.sp else 14.sp,
            fontWeight = if (emphasize) FontWeight.Bold else FontWeight.Medium,
            fontFamily = FontFamilies.monoFamily()
        )
    }
}

/**
 * Same label layout as SummaryRow, but the content after the fixed label comes from the caller's
 * trailing slot (here the freight amount), with 16dp padding on every side.
 */
@Composable
fun DeliveryRow(trailing: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "配送方式",
            Modifier.weight(1f),
            color = AppPalette.ink2,
            fontSize = 14.sp
        )
        trailing()
    }
}

/**
 * Lists each coupon with what it would save on goodsCents and reports the choice through onPick,
 * where null means no coupon. The sheet does not close itself: the caller hides it in onPick or
 * onDismiss. skipPartiallyExpanded makes it open fully at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CouponSheet(
    coupons: List<MallCouponDto>,
    picked: MallCouponDto?,
    goodsCents: Long,
    onDismiss: () -> Unit,
    onPick: (MallCouponDto?) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppPalette.background
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "选择优惠券",
                    Modifier.weight(1f),
                    color = AppPalette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // This is the no-coupon choice, so it is drawn in red while nothing is picked.
                Text(
                    "不使用",
                    Modifier.clickable { onPick(null) }.padding(6.dp),
                    color = if (picked == null) AppPalette.red else AppPalette.ink3,
                    fontSize = 13.sp
                )
            }
            Spacer(Modifier.height(12.dp))
            for (coupon in coupons) {
                // The discount rate is the share of the goods price that is still paid
                val saved = goodsCents - Math.round(coupon.discountRate * goodsCents)
                // Coupons are matched by id, so a picked coupon still shows as selected when the
                // list holds a different object with the same id.
                val selected = picked != null && picked.id == coupon.id
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppPalette.gxCard)
                        .clickable { onPick(coupon) }
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(
                            coupon.name.ifBlank { "商城券" },
                            color = AppPalette.ink,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            "有效期至 " + MemberDates.formatDate(coupon.expireAt) + " · 本单立省¥" + formatCents(saved),
                            Modifier.padding(top = 4.dp),
                            color = AppPalette.ink3,
                            fontSize = 11.5.sp
                        )
                    }
                    Text(
                        if (selected) "✓" else "",
                        color = AppPalette.red,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // With an empty list the loop adds no rows, and only this message shows.
            if (coupons.isEmpty()) {
                Text(
                    "暂无可用商城券",
                    Modifier.padding(vertical = 18.dp),
                    color = AppPalette.ink4,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Edits invoice details, starting from initial, through InvoiceForm, with the confirm label passed
 * in. onPick returns the filled form, and onNone reports that no invoice is wanted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoiceSheet(
    initial: InvoiceInfo,
    onDismiss: () -> Unit,
    onNone: () -> Unit,
    onPick: (InvoiceInfo) -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppPalette.background
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "发票信息",
                    Modifier.weight(1f),
                    color = AppPalette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "不开票",
                    Modifier.clickable { onNone() }.padding(6.dp),
                    color = AppPalette.ink3,
                    fontSize = 13.sp
                )
            }
            Spacer(Modifier.height(12.dp))
            InvoiceForm(initial, "确定", { onPick(it) })
            Text(
                "提交订单后自动登记开票申请,支付完成后商家开具电子发票",
                Modifier.padding(top = 10.dp),
                color = AppPalette.ink4,
                fontSize = 11.sp
            )
        }
    }
}

/**
 * All screen state is kept in remember, so values survive recomposition but start over when the
 * screen leaves composition.
 */
@Composable
fun OrderConfirmScreen(nav: NavActions) {
    val context = LocalContext.current
    // Created once per composition and shared by the load effect, the submit and the pay call.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateListOf<MallCartItem>() }
    var address by remember { mutableStateOf<MallAddress?>(null) }
    var remark by remember { mutableStateOf("") }
    var invoice by remember { mutableStateOf<InvoiceInfo?>(null) }
    var showInvoiceSheet by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(true) }
    var submitting by remember { mutableStateOf(false) }
    var payOrder by remember { mutableStateOf<MallPayOrder?>(null) }
    var coupons by remember { mutableStateOf<List<MallCouponDto>>(emptyList()) }
    var pickedCoupon by remember { mutableStateOf<MallCouponDto?>(null) }
    var showCouponSheet by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once on entering composition. loading stays true until the cart,
    // addresses and coupons have all been fetched, one after another.
    LaunchedEffect(Unit) {
        loading = true
        // orderCartIds is comma separated, and parts that are not integers are dropped: "3,x,7"
        // gives {3, 7}. If no id parses, the whole cart is ordered.
        val allIds = ShopState.orderCartIds
            .split(",")
            .mapNotNull { it.toIntOrNull() }
            .toSet()
        val cart = repo.fetchMallCart()
        // Items are replaced only on a 200 code with data. Any other reply leaves the list empty,
        // which blocks submit.
        if (cart.code == 200 && cart.data != null) {
            items.clear()
            val all = cart.data!!.items
            items.addAll(if (allIds.isEmpty()) all else all.filter { it.cartId in allIds })
        }

        val addrs = repo.fetchMallAddresses().data ?: emptyList()
        // Falls back in order: the address picked in ShopState, then the default, then the first.
        // With no addresses it is null, and submit then does nothing.
        address = addrs.firstOrNull { it.id == ShopState.pickedAddressId }
            ?: addrs.firstOrNull { it.isDefault }
            ?: addrs.firstOrNull()

        // A failed fetch yields an empty list, so the coupon sheet shows its empty message.
        coupons = repo.fetchMallCoupons().data?.coupons ?: emptyList()
        loading = false
    }

    // All amounts are in cents
    val goods = items.sumOf { Math.round(100 * (it.price.toDoubleOrNull() ?: 0.0)) * it.num }
    // Freight is the highest single item freight, not a sum: items at 6.0 and 10.5 give 1050. With
    // no items it is 0.
    val freight = items.maxOfOrNull { Math.round(it.freight * 100.0) } ?: 0L
    // The coupon applies to goods only, and freight is added afterwards. Example: goods 2500 at
    // rate 0.85 gives afterCoupon 2125, couponCents 375 and payable 2125 + 1050 = 3175. Without a
    // coupon, couponCents is 0.
    val afterCoupon = pickedCoupon?.let { Math.round(it.discountRate * goods) } ?: goods
    val couponCents = goods - afterCoupon
    val payable = afterCoupon + freight

    // A non-null payOrder is what shows the payment sheet. Closing it and paying both clear
    // payOrder and then open the order list.
    payOrder?.let { order ->
        PayChannelSheet(
            orderNo = order.orderNo,
            onDismiss = {
                payOrder = null
                nav.openMallOrders()
            },
            onPay = { channel ->
                scope.launch {
                    // payOrder is cleared only after this call returns, so the sheet stays
                    // composed while payment runs.
                    repo.payMallOrder(context, order, channel)
                    payOrder = null
                    nav.openMallOrders()
                }
            }
        )
    }

    // Dismissing only hides the sheet and keeps the earlier invoice. The invoice row reads 不开票
    // again only after onNone clears it.
    if (showInvoiceSheet) {
        InvoiceSheet(
            initial = invoice ?: loadInvoiceInfo(context),
            onDismiss = { showInvoiceSheet = false },
            onNone = {
                invoice = null
                showInvoiceSheet = false
            },
            onPick = {
                invoice = it
                showInvoiceSheet = false
            }
        )
    }

    if (showCouponSheet) {
        // goods is passed so that each coupon's saving is computed on the same amount, before
        // freight, that the totals use.
        CouponSheet(
            coupons,
            pickedCoupon,
            goods,
            onDismiss = { showCouponSheet = false },
            onPick = {
                pickedCoupon = it
                showCouponSheet = false
            }
        )
    }

    Column(Modifier.fillMaxSize().background(AppPalette.background)) {
        ShopTopBar(nav, "确认订单")
        // Column's content lambda is inline, so this return leaves OrderConfirmScreen itself. The
        // list and the submit bar are not drawn until loading is false.
        if (loading) {
            ShopLoadingBox {
                CircularProgressIndicator(color = AppPalette.red)
            }
            return
        }

        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp)
        ) {
            item {
                // In the code shown, only the load effect reads ShopState.pickedAddressId, so a
                // new pick appears when that effect runs again.
                OrderAddressCard(address = address, onClick = { nav.openAddressPicker() })
            }
            items(items) { item ->
                OrderGoodsCard(item)
            }
            item {
                DeliveryRow {
                    Text(
                        "¥" + formatCents(freight),
                        color = AppPalette.ink,
                        fontSize = 14.sp
                    )
                }
                // Before a pick, the row shows how many coupons are available instead of an
                // amount.
                Box(Modifier.clickable { showCouponSheet = true }) {
                    SummaryRow(
                        "优惠券",
                        if (pickedCoupon != null) "-¥" + formatCents(couponCents) else coupons.size.toString() + "张可用",
                        AppPalette.red
                    )
                }
                Box(Modifier.clickable { showInvoiceSheet = true }) {
                    SummaryRow(
                        "发票",
                        if (invoice == null) "不开票" else "电子发票",
                        AppPalette.ink2,
                        12.dp
                    )
                }
                OutlinedTextField(
                    value = remark,
                    onValueChange = { remark = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    placeholder = { Text("备注") }
                )
                SummaryRow("商品金额", "¥" + formatCents(goods), AppPalette.ink, 12.dp)
                SummaryRow("运费", "¥" + formatCents(freight), AppPalette.ink, 8.dp)
                SummaryRow("优惠", "-¥" + formatCents(couponCents), AppPalette.red, 8.dp)
                SummaryRow("合计", "¥" + formatCents(payable), AppPalette.red, 8.dp, true)
            }
        }

        Column(
            Modifier
                .fillMaxWidth()
                .background(AppPalette.gxCard)
                .navigationBarsPadding()
        ) {
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.line))
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        "实付款",
                        color = AppPalette.ink3,
                        fontSize = 11.sp
                    )
                    // Same payable value as the 合计 line in the summary.
                    Text(
                        "¥" + formatCents(payable),
                        color = AppPalette.red,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.monoFamily()
                    )
                }
                Spacer(Modifier.weight(1f))
                Box(
                    Modifier
                        .height(46.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(submitGradient())
                        .clickable {
                            // Copied to a local val because address is a delegated property, which
                            // Kotlin cannot smart-cast to non-null.
                            val target = address
                            // The submitting flag stops a second tap from starting a second order
                            // while the first request runs. Without an address or items, the tap
                            // does nothing.
                            if (!submitting && target != null && items.isNotEmpty()) {
                                submitting = true
                                scope.launch {
                                    val result = repo.submitMallOrder(
                                        addressId = target.id,
                                        cartIds = items.map { it.cartId },
                                        remark = remark,
                                        couponId = pickedCoupon?.id,
                                        invoice = invoice
                                    )
                                    // Reset before the result is checked, so the button works
                                    // again whatever result comes back.
                                    submitting = false
                                    // A successful code with null data also opens no pay sheet.
                                    // An order whose invoice was refused is still offered for
                                    // payment, after a toast says so.
                                    if (result.code == 200) payOrder = result.data
                                    else result.data?.let { showToast(context, result.message); payOrder = it }
                                }
                            }
                        }
                        .padding(horizontal = 32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (submitting) "提交中…" else "提交订单",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
