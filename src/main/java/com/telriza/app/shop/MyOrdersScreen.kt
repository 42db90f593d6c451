/*
 * Shows the signed-in user's orders: membership orders and mall orders, fetched together from the
 * repository, with an optional advertising banner at the top of the list. `MyOrdersScreen` holds
 * every piece of state. `loadOrders` fills the two lists and the loading and error flags, and
 * `OrderItem` and `ShopOrderItem` render each row. Row buttons never call the server directly;
 * they store the order in a nullable state value, and that value opens the matching dialog or
 * sheet. Confirming the dialog clears the value, runs the repository call in the remembered scope,
 * and then reloads or edits the lists.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipOrder as MemberOrder
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.V4Fonts
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun MyOrdersScreen(
    nav: NavigationActions,
) {
    val context = LocalContext.current
    // Remembered so recompositions reuse one repository instead of creating a new one each time.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Snapshot lists, so `loadOrders` can clear and refill them in place and any change recomposes
    // the `LazyColumn`.
    val memberOrders = remember { mutableStateListOf<MemberOrder>() }
    val shopOrders = remember { mutableStateListOf<MallOrder>() }
    // Starts as true so the first frame shows the spinner rather than the empty state before any
    // fetch has run.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf(false) }
    // Each of these nullable values holds the order whose dialog is open, and null means that
    // dialog is closed; they are cleared before the network call so the dialog closes at once.
    var deleteState by remember { mutableStateOf<MallOrder?>(null) }
    var pendingState by remember { mutableStateOf<MallOrder?>(null) }
    var selectedMember by remember { mutableStateOf<MemberOrder?>(null) }
    var refundState by remember { mutableStateOf<MallOrder?>(null) }
    var receiveState by remember { mutableStateOf<MallOrder?>(null) }
    var returnState by remember { mutableStateOf<MallOrder?>(null) }
    var ad by remember { mutableStateOf<HomeAdDto?>(null) }

    // Runs once when the screen enters composition; a failed or missing banner fetch is swallowed
    // by `runCatching`, and a banner with `enabled` false is never stored.
    LaunchedEffect(Unit) {
        val banner = runCatching { repo.homeAd("shop_banner") }.getOrNull()?.data
        if (banner != null && banner.enabled) {
            ad = banner
        }
    }
    LaunchedEffect(Unit) {
        // Logged-out users skip the fetch, but `loading` still has to be turned off, or the
        // spinner branch would not be reached past once the user logs in on this same composition.
        if (nav.isLoggedIn()) {
            loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
        } else {
            loading.value = false
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        AddressScreenHeader("我的订单", nav)
        // Branch order matters: the login check wins over loading, loading over error, and error
        // over the empty check, so stale empty lists never show "no orders" while a fetch is
        // running or has failed.
        when {
            !nav.isLoggedIn() -> ShopLoginScreen(nav)
            loading.value -> ShopLoadingScreen { CircularProgressIndicator() }
            error.value -> ShopErrorScreen {
                // Retry reuses the same loader, which resets the error flag and shows the spinner
                // again until the fetch finishes.
                loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
            }
            memberOrders.isEmpty() && shopOrders.isEmpty() -> ShopEmptyScreen("暂无订单")
            else ->
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(12.dp),
                ) {
                    // The banner is added only when the list itself is shown, so it never appears
                    // on the empty, error or login screens.
                    ad?.let { banner ->
                        item { ShopAdBanner(banner, context, nav) }
                    }
                    // Membership orders come first and all mall orders follow; a click only opens
                    // the delete confirmation, because paying is wired inside `OrderItem`.
                    items(memberOrders) { order ->
                        OrderItem(
                            order = order,
                            navigator = nav,
                            onClick = { selectedMember = order },
                        )
                    }
                    items(shopOrders) { order ->
                        ShopOrderItem(
                            order = order,
                            nav = nav,
                            onDelete = { deleteState = order },
                            onPay = { pendingState = order },
                            onRefund = { refundState = order },
                            onConfirmReceive = { receiveState = order },
                            onReturn = { returnState = order },
                        )
                    }
                }
        }
    }

    // Choosing a channel closes the sheet first; dismissing only clears the state value.
    pendingState?.let { order ->
        PayChannelSheet(
            order.orderNo,
            { pendingState = null },
            { channel ->
                pendingState = null
                // Inside one coroutine the pay call finishes before `loadOrders` starts, so the
                // reload sees the new status; on failure the toast shows and the list is refreshed
                // anyway.
                scope.launch {
                    runCatching { repo.payShopOrder(order.orderNo, channel, context) }
                        .onFailure { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                    loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
                }
            },
        )
    }
    deleteState?.let { order ->
        ConfirmDialog(
            "删除订单",
            "确认删除这笔订单?删除后不可恢复。",
            {
                deleteState = null
                scope.launch {
                    // A successful delete removes the order locally with `remove`, which matches
                    // by equality, instead of reloading; if the call fails the list is left
                    // unchanged.
                    runCatching { repo.deleteShopOrder(order.orderNo) }
                        .onSuccess { shopOrders.remove(order) }
                        .onFailure { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                }
            },
            { deleteState = null },
        )
    }
    refundState?.let { order ->
        RefundDialog(
            { reason ->
                refundState = null
                scope.launch {
                    // Refund, receive and return all follow the same pattern: call the server,
                    // toast the exception message on failure, then always reload both lists.
                    runCatching { repo.applyRefund(order.orderNo, reason) }
                        .onFailure { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                    loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
                }
            },
            { refundState = null },
        )
    }
    receiveState?.let { order ->
        ConfirmDialog(
            "确认收货",
            "确认已收到商品?确认后订单完成,将不能再申请退货。",
            {
                receiveState = null
                scope.launch {
                    runCatching { repo.confirmReceive(order.orderNo) }
                        .onFailure { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                    loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
                }
            },
            { receiveState = null },
            "确定",
        )
    }
    returnState?.let { order ->
        ReturnDialog(
            { reason ->
                returnState = null
                scope.launch {
                    runCatching { repo.applyReturn(order.orderNo, reason) }
                        .onFailure { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                    loadOrders(scope, repo, memberOrders, shopOrders, loading, error)
                }
            },
            { returnState = null },
        )
    }
    // Membership deletions use the same confirm dialog as mall deletions but call the membership
    // endpoint and edit `memberOrders` only.
    selectedMember?.let { order ->
        ConfirmDialog(
            "删除订单",
            "确认删除这笔待付款订单?删除后不可恢复。",
            {
                selectedMember = null
                scope.launch {
                    runCatching { repo.deleteMemberOrder(order.orderNo) }
                        .onSuccess { memberOrders.remove(order) }
                        .onFailure { Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
                }
            },
            { selectedMember = null },
        )
    }
}

/**
 * Renders one membership order card; `onClick` is used only by the delete button, while the pay
 * button goes straight to `navigator.payMemberOrder`.
 */
@Composable
fun OrderItem(
    order: MemberOrder,
    navigator: NavigationActions,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface)
            .padding(16.dp)
    ) {
        // Row 1: type tag, title and payment status
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the exact type `"cors"` gets the CORS tag; every other type, including
            // null-like or unknown values, shows the membership tag.
            Text(
                if (order.type == "cors") "CORS 差分" else "会员",
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(AppColors.background)
                    .padding(horizontal = 7.dp, vertical = 2.dp),
                color = AppColors.textSecondary,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                order.title,
                modifier = Modifier.weight(1f).padding(start = 10.dp),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // Status text and colour use the same three cases: `"paid"` and `"refunded"` have
            // their own labels, and any other status falls through to the unpaid label and accent
            // colour.
            Text(
                when (order.status) {
                    "paid" -> "已支付"
                    "refunded" -> "已退款"
                    else -> "待付款"
                },
                color = when (order.status) {
                    "paid" -> Color(0xFF0F6E56)
                    "refunded" -> AppColors.textMuted
                    else -> AppColors.accent
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // Row 2: order number, price and the actions of an unpaid order
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shows at most the first 16 characters; a shorter order number is shown in full.
            Text(
                text = order.orderNo.take(16),
                color = AppColors.textHint,
                fontSize = 11.sp,
            )
            Spacer(Modifier.weight(1f))
            // The price is rounded to a whole number before display, so 29.5 becomes ¥30 and 29.4
            // becomes ¥29.
            Text(
                "¥${order.amount.roundToInt()}",
                color = AppColors.accent,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.number,
            )

            // The buttons appear only for the exact status `"created"`, so other statuses that
            // fall into the unpaid label above still show no actions.
            if (order.status == "created") {
                Box(
                    Modifier
                        .padding(start = 10.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.background)
                        .clickable { onClick() }
                        .padding(horizontal = 14.dp, vertical = 7.dp)
                ) {
                    Text(
                        "删除",
                        color = AppColors.textSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
                Box(
                    Modifier
                        .padding(start = 8.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(primaryBrush())
                        .clickable { navigator.payMemberOrder(order) }
                        .padding(horizontal = 16.dp, vertical = 7.dp)
                ) {
                    Text(
                        "去付款",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Starts a job in `scope` and returns it without waiting, so callers that need ordering must run
 * it after their own suspending work. Both requests must succeed before either list is touched. If
 * either one throws, both lists keep their previous contents and `error` is set.
 */
fun loadOrders(
    scope: CoroutineScope,
    repo: LuopanRepository,
    memberOrders: SnapshotStateList<MemberOrder>,
    shopOrders: SnapshotStateList<MallOrder>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
): Job = scope.launch {
    // Reset on every call so a retry clears an earlier failure and brings the spinner back.
    loading.value = true
    error.value = false
    runCatching {
        // A null `data` counts as an empty list, so a successful reply with no body shows the
        // empty state rather than an error.
        val members = repo.memberOrders().data.orEmpty()
        val mall = repo.shopOrders().data.orEmpty()
        // Clearing and refilling happen only after both fetches have returned, so the screen never
        // shows one fresh list next to one stale list.
        memberOrders.clear()
        memberOrders.addAll(members)
        shopOrders.clear()
        shopOrders.addAll(mall)
    }.onFailure { error.value = true }
    // Placed after `runCatching`, so it runs on both success and failure and the screen always
    // leaves the spinner.
    loading.value = false
}

/**
 * A centred hint line that takes the full width, with vertical padding, for use inside a list
 * section.
 */
@Composable
fun ShopEmptyState(text: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppColors.textHint, fontSize = 13.sp)
    }
}

/**
 * Section heading: a small square turned 45 degrees into a diamond, followed by the title text in
 * the heading font.
 */
@Composable
fun ShopSectionTitle(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Small diamond marker in front of the title
        Box(Modifier.size(7.dp).rotate(45f).background(AppColors.sectionMark))
        Text(
            text,
            modifier = Modifier.padding(start = 9.dp),
            color = AppColors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = V4Fonts.heading,
        )
    }
}

/**
 * Modal confirmation drawn as a full-screen scrim with a centred card. Tapping the scrim or the
 * cancel button calls `onDismiss`, and the red button calls `onConfirm`. The buttons do nothing
 * else, so the caller must clear its own state in both callbacks to close the dialog.
 */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmText: String = "删除",
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0x9E14100E)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // The card is padded 40dp from the scrim edges, so there is always a margin of scrim to
        // tap for dismissal.
        Column(
            modifier = Modifier
                .padding(40.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(AppColors.surface)
                .clickable(enabled = false) {}
                .padding(22.dp)
        ) {
            Text(title, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(
                message,
                modifier = Modifier.padding(top = 12.dp),
                color = AppColors.textSecondary,
                fontSize = 14.sp,
            )
            // Both buttons use weight 1f with 12dp spacing, so they always split the row evenly
            // whatever their label lengths.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.background)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("取消", color = AppColors.textSecondary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.danger)
                        .clickable { onConfirm() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(confirmText, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
