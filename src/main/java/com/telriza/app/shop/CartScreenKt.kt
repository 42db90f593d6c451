/*
 * Renders the shopping cart screen and carries out its edits. CartScreen keeps the items, the
 * selected cartIds, the loading and error flags and the editing mode in remembered state. It
 * passes those same holders to launchLoad, changeQuantity and the action classes, which change
 * them directly. Each successful quantity change or delete ends by calling launchLoad, which
 * fetches the whole list again instead of patching an item locally.
 */
@file:JvmName("CartScreenKt")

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.ui2.degreeFontFamily as numberFont
import com.telriza.app.ui2.titleFontFamily as titleFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * The number sits in a fixed 38dp slot, so the + button does not shift when the count gains
 * digits.
 */
@Composable
private fun QuantityStepper(count: Int, onDecrement: () -> Unit, onIncrement: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ActionText("−", onDecrement)
        Text(count.toString(), Modifier.width(38.dp).padding(horizontal = 4.dp), color = AppPalette.ink(), fontSize = 14.sp, fontFamily = numberFont(), maxLines = 1)
        ActionText("+", onIncrement)
    }
}

/**
 * A 28dp rounded square that shows one symbol and runs onClick when tapped; both stepper buttons
 * use it.
 */
@Composable
private fun ActionText(text: String, onClick: () -> Unit) {
    Box(
        Modifier
            .size(28.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppPalette.surface())
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppPalette.ink2(), fontSize = 16.sp)
    }
}

/**
 * Filled red with a white tick when checked and a plain light circle otherwise; the whole circle
 * is the tap target.
 */
@Composable
private fun SelectCheckbox(checked: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .size(24.dp)
            .clip(CircleShape)
            .background(if (checked) AppPalette.red() else Color(0xFFE7E0D2))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) Text("✓", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Despite its name, delta is the target count, not a change: the action classes pass item.num - 1
 * or item.num + 1. Counts below 1 are dropped silently, so at num = 1 the − button does nothing.
 * Counts above item.stock show a toast and send no request, so with num = 5 and stock = 5 the +
 * button only warns.
 */
fun changeQuantity(
    context: Context,
    scope: CoroutineScope,
    repo: LuopanRepository,
    items: MutableList<MallCartItem>,
    selected: MutableList<Int>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    item: MallCartItem,
    delta: Int,
) {
    if (delta < 1) return
    if (delta > item.stock) {
        showToast(context, "库存仅 ${item.stock}")
        return
    }
    // On success the list is fetched again rather than edited in place; any failure, even one
    // without a message, ends in a toast and leaves the shown count unchanged.
    scope.launch {
        runCatching { repo.updateCount(item, delta) }
            .onSuccess { launchLoad(scope, repo, items, selected, loading, error) }
            .onFailure { showToast(context, it.message ?: "修改失败") }
    }
}

/**
 * Depending on editing, the right side shows either the total (in cents, formatted by formatCents)
 * with a checkout button, or a delete button; both buttons show count.
 */
@Composable
private fun BottomBar(allSelected: Boolean, total: Long, count: Int, editing: Boolean, onToggleAll: () -> Unit, onSettle: () -> Unit, onDelete: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppPalette.surface())
            .navigationBarsPadding(),
    ) {
        HairlineDivider(Modifier.fillMaxWidth().height(1.dp), RectangleShape)
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label row and the checkbox inside it both run onToggleAll, so tapping either the
            // circle or the text toggles every row.
            Row(Modifier.clickable(onClick = onToggleAll), verticalAlignment = Alignment.CenterVertically) {
                SelectCheckbox(allSelected, onToggleAll)
                Text("全选", Modifier.padding(start = 7.dp), color = AppPalette.ink2(), fontSize = 13.sp)
            }
            Spacer(Modifier.weight(1f))
            if (!editing) {
                Column(Modifier.padding(end = 12.dp), horizontalAlignment = Alignment.End) {
                    Text("合计(不含运费)", color = AppPalette.ink3(), fontSize = 11.sp)
                    Text("¥${formatCents(total)}", color = AppPalette.red(), fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = numberFont())
                }
                Box(
                    Modifier
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(accentBrush())
                        .clickable(onClick = onSettle)
                        .padding(horizontal = 26.dp),
                    contentAlignment = Alignment.Center,
                ) { Text("结算($count)", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            } else {
                Box(
                    Modifier
                        .height(44.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(AppPalette.red(), RectangleShape)
                        .clickable(onClick = onDelete)
                        .padding(horizontal = 30.dp),
                    contentAlignment = Alignment.Center,
                ) { Text("删除($count)", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
            }
        }
    }
}

/**
 * The row holds no state; the model name shows only when it is not blank, and selection and
 * quantity changes go back through the three callbacks.
 */
@Composable
private fun CartItemRow(
    item: MallCartItem,
    selected: Boolean,
    onToggle: () -> Unit,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        SelectCheckbox(selected, onToggle)
        ProductImage(item.thumbnail, Modifier.padding(start = 10.dp).size(88.dp).aspectRatio(1f), 12.dp)
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(item.title, color = AppPalette.ink(), fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = titleFont(), overflow = TextOverflow.Ellipsis, maxLines = 2)
            if (item.modelName.isNotBlank()) Text(item.modelName, Modifier.padding(top = 4.dp), fontSize = 11.sp, color = AppPalette.ink3())
            Row(Modifier.padding(top = 8.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("¥${formatAmount(item.price)}", color = AppPalette.red(), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = numberFont())
                Spacer(Modifier.weight(1f))
                QuantityStepper(item.num, onDecrement, onIncrement)
            }
        }
    }
}

/**
 * State lives only as long as this composition; LaunchedEffect(Unit) starts the first load once,
 * and a logged-out user gets no request, just loading turned off.
 */
@Composable
fun CartScreen(nav: NavActions) {
    val context = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateListOf<MallCartItem>() }
    val selected = remember { mutableStateListOf<Int>() }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { if (nav.loggedIn()) launchLoad(scope, repo, items, selected, loading, error) else loading.value = false }
    Column(Modifier.fillMaxSize().background(AppPalette.background())) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { nav.back() },
                contentAlignment = Alignment.Center,
            ) {
                Text("‹", color = AppPalette.ink(), fontSize = 26.sp)
            }
            Text("购物车", Modifier.weight(1f).padding(start = 4.dp), color = AppPalette.ink(), fontSize = 19.sp, fontWeight = FontWeight.Bold, fontFamily = titleFont())
            // The edit toggle appears only while the cart has items; flipping editing swaps the
            // bottom bar between checkout and delete.
            if (items.isNotEmpty()) {
                Text(
                    if (editing) "完成" else "管理",
                    Modifier.clickable { editing = !editing }.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = AppPalette.ink2(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        when {
            // Branch order sets priority: login first, then the spinner, then the error view,
            // whose retry calls launchLoad again; only a loaded state without error shows the list
            // or the empty hint.
            !nav.loggedIn() -> LoginPrompt(nav)
            loading.value -> CenteredBox { CircularProgressIndicator() }
            error.value -> LoadErrorView { launchLoad(scope, repo, items, selected, loading, error) }
            items.isNotEmpty() -> {
                LazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(12.dp)) {
                    // Rows are keyed by cartId, which LazyColumn needs unique, and the selection
                    // stores the same id.
                    items(items, key = { it.cartId }) { item ->
                        val chosen = selected.contains(item.cartId)
                        // The actions are remembered per item, so a reload that delivers a changed
                        // item rebuilds them and the stepper reads the new num rather than a stale
                        // one.
                        CartItemRow(
                            item,
                            chosen,
                            remember(item) { SelectToggleAction(selected, item) },
                            remember(context, scope, repo, item) { DecrementAction(item, context, scope, repo, items, selected, loading, error) },
                            remember(context, scope, repo, item) { IncrementAction(item, context, scope, repo, items, selected, loading, error) },
                        )
                    }
                }
                // selected holds only ids of current items and never repeats one, so equal sizes
                // mean every row is selected.
                val allSelected = items.isNotEmpty() && selected.size == items.size
                // Sum of the selected subtotals, in cents
                val total = items.filter { it.cartId in selected }.sumOf { ((it.subtotal.toDoubleOrNull() ?: 0.0) * 100).roundToLong() }
                BottomBar(allSelected, total, selected.size, editing, {
                    // When every row is selected this clears the selection; otherwise it clears
                    // first and then adds all ids, so ids that were already selected are not added
                    // twice.
                    if (selected.size == items.size) {
                        selected.clear()
                    } else {
                        selected.clear()
                        selected.addAll(items.map { it.cartId })
                    }
                }, {
                    // Checkout gets a copy of the ids; with nothing selected only a toast appears.
                    if (selected.isEmpty()) showToast(context, "请先选择商品") else nav.openCheckout(selected.toList())
                }, {
                    // The ids are copied before the coroutine starts, so the request deletes what
                    // was selected at the tap even if the selection changes meanwhile.
                    val ids = selected.toList()
                    scope.launch {
                        runCatching { repo.deleteCart(ids) }
                            .onSuccess {
                                // A failed delete leaves both the items and the selection
                                // untouched and only shows a toast.
                                selected.clear()
                                launchLoad(scope, repo, items, selected, loading, error)
                            }
                            .onFailure { showToast(context, it.message ?: "删除失败") }
                    }
                })
            }
            else -> EmptyHint("购物车空空的 · 去逛逛")
        }
    }
}

/**
 * Fetches the cart again in the given scope and reports progress through loading and error. The
 * selection is trimmed to ids still present, so with selected = [3, 7] and a new list holding ids
 * 3 and 5, selected becomes [3]. If cartList throws, items and the selection keep their old
 * contents and error is set; finally always clears loading.
 */
private fun launchLoad(
    scope: CoroutineScope,
    repo: LuopanRepository,
    items: MutableList<MallCartItem>,
    selected: MutableList<Int>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
): Job = scope.launch {
    loading.value = true
    error.value = false
    try {
        val list = repo.cartList()
        // The list is refilled in place because CartScreen holds this same list object.
        items.clear()
        items.addAll(list)
        selected.retainAll(list.map { it.cartId })
    } catch (e: Exception) {
        error.value = true
    } finally {
        loading.value = false
    }
}
