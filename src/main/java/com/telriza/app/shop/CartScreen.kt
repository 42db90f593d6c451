/*
 * Shows the signed-in user's shopping cart. It loads cart items from the repository, lists each
 * with a selection checkbox and a quantity stepper, and shows a bottom bar with the selected total
 * or, in edit mode, a delete button. CartScreen owns all state in remembered snapshot lists and
 * flags (items, selected cart ids, loading, error, editing) and hands them to the top-level
 * helpers reloadCart and updateItemQuantity. Those helpers launch on the screen's coroutine scope
 * and replace the whole item list with a fresh load after every change. Selection is tracked by
 * cartId, not by position, and the total is summed in cents as a Long.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.V4Fonts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * 购物车页面：商品列表、数量加减、底部结算/删除条。
 */

/** 底部结算条：全选 + 合计/结算；编辑态改为删除。 */
@Composable
fun CartBottomBar(
    allSelected: Boolean,
    total: Long,
    count: Int,
    editing: Boolean,
    onSelectAll: () -> Unit,
    onCheckout: () -> Unit,
    onDelete: () -> Unit,
) {
    // navigationBarsPadding keeps the bar's content above the system navigation bar, while the
    // card background still fills the area behind it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.card)
            .navigationBarsPadding(),
    ) {
        // 顶部分隔线
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 全选：复选框 + 「全选」字
            Row(
                modifier = Modifier.clickable { onSelectAll() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox and the surrounding row both call onSelectAll, so tapping the
                // circle or the "全选" label has the same effect.
                SelectionCheckbox(allSelected, onSelectAll)
                Text("全选", modifier = Modifier.padding(start = 7.dp), color = AppColors.ink2, fontSize = 13.sp)
            }
            Spacer(Modifier.weight(1f))
            // Edit mode swaps the total and checkout button for a delete button. Both buttons show
            // the same selected count.
            if (!editing) {
                Column(modifier = Modifier.padding(end = 12.dp), horizontalAlignment = Alignment.End) {
                    Text("合计(不含运费)", color = AppColors.ink3, fontSize = 11.sp)
                    // total arrives in cents, so it is divided by 100.0 before formatting. For
                    // example, 12990 becomes 129.9.
                    Text(
                        text = "¥" + ShopStyles.formatDouble(total / 100.0),
                        color = AppColors.red,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = V4Fonts.MonoFamily,
                    )
                }
                Box(
                    modifier = Modifier
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(ShopStyles.goldBrush())
                        .clickable { onCheckout() }
                        .padding(horizontal = 26.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // count is the number of selected rows, not the sum of their quantities.
                    Text("结算($count)", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            } else {
                Box(
                    modifier = Modifier
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppColors.red)
                        .clickable { onDelete() }
                        .padding(horizontal = 30.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("删除($count)", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

/** 单条购物车行。 */
@Composable
fun CartItemRow(
    item: MallCartItem,
    selected: Boolean,
    onToggle: () -> Unit,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SelectionCheckbox(selected, onToggle)
        // The image is fixed at 88dp and forced square, with 12dp corner rounding passed to
        // ProductImage.
        ShopStyles.ProductImage(
            item.image,
            Modifier.padding(start = 10.dp).size(88.dp).aspectRatio(1f),
            12.dp,
        )
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(
                item.title,
                color = AppColors.ink,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.SerifFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The model line is left out entirely when modelName is blank, so rows without a model
            // sit tighter.
            if (item.modelName.isNotBlank()) {
                Text(
                    item.modelName,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.ink3,
                    fontSize = 11.sp,
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This shows the unit price. The bottom-bar total is built from each item's
                // subtotal instead.
                Text(
                    "¥" + ShopStyles.formatDouble(item.price),
                    color = AppColors.red,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = V4Fonts.MonoFamily,
                )
                Spacer(Modifier.weight(1f))
                // The row never changes num itself. The new number only appears after the
                // callback's reload replaces the item list.
                QuantityStepper(item.num, onDecrease, onIncrease)
            }
        }
    }
}

/**
 * Root cart screen. It keeps every piece of state in remember so recomposition does not reset it,
 * and it passes that state into the helpers below.
 */
@Composable
fun CartScreen(nav: NavigationActions) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // One repository instance per time the screen enters composition.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val items = remember { androidx.compose.runtime.snapshots.SnapshotStateList<MallCartItem>() }
    // Holds cartId values, not list indices, so a selection stays with its item when the list is
    // reordered or reloaded.
    val selectedIds = remember { androidx.compose.runtime.snapshots.SnapshotStateList<Int>() }
    // Starts as true so the first frame shows the loading view instead of the empty-cart message
    // before any data arrives.
    val loading = remember { androidx.compose.runtime.mutableStateOf(true) }
    val error = remember { androidx.compose.runtime.mutableStateOf(false) }
    val editing = remember { androidx.compose.runtime.mutableStateOf(false) }

    // Runs once when the screen enters composition. The load itself is launched on the remembered
    // scope rather than in this effect's own coroutine.
    LaunchedEffect(Unit) {
        if (nav.isLoggedIn) {
            reloadCart(scope, repo, items, selectedIds, loading, error)
        } else {
            // No load is made when logged out, so the loading flag is cleared directly.
            loading.value = false
        }
    }

    Column(modifier = androidx.compose.ui.Modifier.fillMaxSize().background(AppColors.bg)) {
        // 顶栏：‹ 返回、标题、右侧「管理/完成」
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            Box(
                modifier = androidx.compose.ui.Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { nav.back() },
                contentAlignment = Alignment.Center,
            ) {
                Text("‹", color = AppColors.ink, fontSize = 26.sp)
            }
            Text(
                "购物车",
                color = AppColors.ink,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.SerifFamily,
                modifier = androidx.compose.ui.Modifier.weight(1f).padding(start = 4.dp),
            )
            // "管理/完成" is only offered when there is something to manage.
            if (items.isNotEmpty()) {
                Text(
                    if (editing.value) "完成" else "管理",
                    color = AppColors.ink2,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = androidx.compose.ui.Modifier
                        .clickable { editing.value = !editing.value }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                )
            }
        }
        when {
            // Branch order matters. Login is checked first, then loading, then error, and only
            // then content. For example, a failed reload shows the retry view even if items still
            // hold old data.
            !nav.isLoggedIn -> LoginPrompt(nav)
            loading.value -> Loading { }
            error.value -> RetryError { reloadCart(scope, repo, items, selectedIds, loading, error) }
            items.isNotEmpty() -> {
                // Comparing sizes works because selections are only added for absent ids and
                // select-all clears before refilling, so selectedIds holds no duplicates.
                val allSelected = items.isNotEmpty() && selectedIds.size == items.size
                // Each selected subtotal string is parsed, scaled to cents and rounded per item
                // before summing. For example, "12.50" and "3.1" give 1250 + 310 = 1560. A
                // subtotal that does not parse counts as 0.
                val total = items.filter { selectedIds.contains(it.cartId) }
                    .sumOf { ((it.subtotal.toDoubleOrNull() ?: 0.0) * 100).roundToLong() }
                LazyColumn(
                    modifier = androidx.compose.ui.Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(12.dp),
                ) {
                    // Keying by cartId keeps each row's identity stable when reloads replace the
                    // list.
                    items(items, key = { it.cartId }) { item ->
                        CartItemRow(
                            item = item,
                            selected = selectedIds.contains(item.cartId),
                            onToggle = {
                                if (selectedIds.contains(item.cartId)) selectedIds.remove(item.cartId)
                                else selectedIds.add(item.cartId)
                            },
                            onDecrease = {
                                updateItemQuantity(
                                    context, scope, repo, items, selectedIds, loading, error, item, item.num - 1,
                                )
                            },
                            onIncrease = {
                                updateItemQuantity(
                                    context, scope, repo, items, selectedIds, loading, error, item, item.num + 1,
                                )
                            },
                        )
                    }
                }
                CartBottomBar(
                    allSelected = allSelected,
                    total = total,
                    count = selectedIds.size,
                    editing = editing.value,
                    onSelectAll = {
                        // 未全选则全选，已全选则清空。
                        if (!(items.isNotEmpty() && selectedIds.size == items.size)) {
                            // Clearing before adding every id keeps selectedIds free of
                            // duplicates, so the size check above stays valid.
                            selectedIds.clear(); items.forEach { selectedIds.add(it.cartId) }
                        } else selectedIds.clear()
                    },
                    onCheckout = {
                        if (selectedIds.isEmpty()) {
                            showToast(context, "请先选择商品")
                        } else {
                            // Checkout only proceeds with at least one item selected. Otherwise a
                            // toast is shown and nothing navigates.
                            nav.goto(Route.Pay)
                        }
                    },
                    onDelete = {
                        scope.launch {
                            // Copies the ids before the suspending calls, so later taps cannot
                            // change the list being removed.
                            val ids = selectedIds.toList()
                            if (ids.isNotEmpty()) {
                                runCatching {
                                    repo.removeCartItems(ids)
                                    // After removal the cart is reloaded from the repository rather
                                    // than edited locally. The selection is then cleared because those
                                    // items are gone.
                                    repo.loadCart()
                                }.onSuccess { r ->
                                    items.clear()
                                    items.addAll(r)
                                    selectedIds.clear()
                                }.onFailure { error.value = true }
                            }
                        }
                    },
                )
            }
            else -> EmptyState("购物车空空的 · 去逛逛")
        }
    }
}

/** 重新拉取购物车，期间显示加载态，失败时置错误态。 */
fun reloadCart(
    scope: CoroutineScope,
    repo: LuopanRepository,
    items: SnapshotStateList<MallCartItem>,
    selectedIds: SnapshotStateList<Int>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
): Job = scope.launch {
    // Clears any previous error before loading, so a retry shows the loading view instead of the
    // old error.
    loading.value = true
    error.value = false
    runCatching { repo.loadCart() }
        .onSuccess { r ->
            items.clear()
            items.addAll(r)
            // Drops selected ids that are no longer in the cart. For example, if [3, 7] is
            // selected and the reload returns items 3 and 5, the selection becomes [3].
            selectedIds.retainAll { id -> r.any { it.cartId == id } }
        }
        .onFailure { error.value = true }
    // Runs after both success and failure, so the loading view always gives way to content, the
    // empty state or the retry view.
    loading.value = false
}

/** 自定义圆形复选框：选中为红底白色 ✓，否则浅灰底。 */
@Composable
fun SelectionCheckbox(checked: Boolean, onClick: () -> Unit) {
    // Fixed 24dp circle. Its whole area is the tap target, and the tick is drawn only when
    // checked.
    Box(
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(if (checked) AppColors.red else Color(0xFFE7E0D2))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) Text("✓", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Rounded 28dp tap target used for both "−" and "+" in the stepper.
 */
@Composable
fun QuantityButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.card)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppColors.ink2, fontSize = 16.sp)
    }
}

/** 数量加减。 */
@Composable
fun QuantityStepper(count: Int, onDecrease: () -> Unit, onIncrease: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        QuantityButton("−", onDecrease)
        // The fixed 38dp width keeps the "+" button from shifting as the number gains or loses
        // digits.
        Text(
            count.toString(),
            color = AppColors.ink,
            fontSize = 14.sp,
            fontFamily = V4Fonts.MonoFamily,
            maxLines = 1,
            modifier = Modifier.width(38.dp).padding(horizontal = 4.dp),
        )
        QuantityButton("+", onIncrease)
    }
}

/** 修改某条商品数量；超出库存时只提示。 */
fun updateItemQuantity(
    context: Context,
    scope: CoroutineScope,
    repo: LuopanRepository,
    items: SnapshotStateList<MallCartItem>,
    selectedIds: SnapshotStateList<Int>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    item: MallCartItem,
    num: Int,
) {
    // Compares the requested number with stock before any request is sent. For example, with stock
    // 5 and num 5, pressing "+" asks for 6, shows "库存仅 5" and changes nothing.
    if (num < 1) return
    if (num > item.stock) {
        showToast(context, "库存仅 ${item.stock}")
    } else {
        // Sets the new number on the server, then reloads the whole cart so subtotals and the
        // total come from fresh data. Selected ids are left untouched.
        scope.launch {
            runCatching {
                repo.setCartNum(item.cartId, num)
                repo.loadCart()
            }.onSuccess { r ->
                items.clear()
                items.addAll(r)
            }.onFailure { error.value = true }
        }
    }
}
