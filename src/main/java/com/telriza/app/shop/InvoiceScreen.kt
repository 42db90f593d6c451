/*
 * Shows the user's invoice list and drives a request through three modes kept in remembered state:
 * "list", then "pick", then "form". When the user is logged in, a one-time effect loads the
 * invoices. If `ShopState.invoicePrefill` holds an order, the effect opens the form straight away
 * and clears the prefill. The bottom button fetches invoiceable orders and switches to "pick".
 * Tapping an order sets `picked` and switches to "form". `PickedOrderCard` submits through the
 * repository and reports success, which returns the screen to "list" and reloads. The form's
 * starting values come from the "mall_invoice" SharedPreferences, and every submit writes them
 * back.
 */
package com.telriza.app.shop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.V4Fonts.monoFamily
import com.telriza.app.shop.ShopStyles.coralGradient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/* 发票页：我的发票列表 / 选择开票订单 / 填写开票信息。
 *  我的发票：抬头|类型 + 单 No. + 金额 + 日期；已开具且有 pdf 时给出 [下载查看][转发]；
 *  invoice status 0 → "商家将在订单支付后为您开具电子发票"。 */
@Composable
fun InvoiceScreen(nav: NavigationActions) {
    val context = LocalContext.current
    // Remembered so one repository lives for the whole composition; `PickedOrderCard` builds its
    // own separate instance.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Starts true so the spinner shows until `reload` finishes. The logged-out path sets it to
    // false without fetching.
    var loading by remember { mutableStateOf(true) }
    var invoices by remember { mutableStateOf<List<MallInvoice>>(emptyList()) }
    var pickedOrders by remember { mutableStateOf<List<MallInvoiceOrder>>(emptyList()) }
    // modes: list(我的发票) / pick(选订单) / form(填开票信息)
    var mode by remember { mutableStateOf("list") }
    // The order being invoiced. The form branch renders only when this is non-null, and every back
    // step clears it.
    var picked by remember { mutableStateOf<MallInvoiceOrder?>(null) }
    // True while orderable invoices are being fetched. It disables the bottom button and swaps its
    // label, so repeated taps cannot start parallel requests.
    var fetchingOrders by remember { mutableStateOf(false) }

    // On failure the result maps to an empty list and a toast reports the error. `loading` is
    // cleared in both cases.
    suspend fun reload() {
        val r = repo.fetchMallInvoices()
        invoices = r.getOrElse { emptyList() }
        r.exceptionOrNull()?.let {
            Toast.makeText(context, it.message ?: "加载失败", Toast.LENGTH_SHORT).show()
        }
        loading = false
    }

    // Handles system back only outside "list", so back in "list" leaves the screen as usual.
    // "form" steps back to "pick", which still shows the earlier `pickedOrders`; that list is
    // empty if the form was opened from a prefill. "pick" steps back to "list".
    BackHandler(enabled = mode != "list") {
        mode = if (mode == "form") "pick" else "list"
        picked = null
    }
    LaunchedEffect(Unit) {
        // A logged-out user gets no fetch and no prefill handling; the body shows `LoginGate`
        // instead.
        if (!nav.isLoggedIn()) { loading = false; return@LaunchedEffect }
        // 外部带入的待开票订单：直接进入填写
        val prefill = ShopState.invoicePrefill
        // The prefill is cleared after it is read, so it opens the form only once and later visits
        // start in "list".
        if (prefill != null) { picked = prefill; mode = "form"; ShopState.invoicePrefill = null }
        // The reload runs even when a prefill opened the form, so the list is ready when the user
        // returns to it.
        scope.launch { reload() }
    }

    Column(Modifier.fillMaxSize().background(AppColors.pageBg)) {
        val title = if (mode == "form") "申请开票" else if (mode == "pick") "选择开票订单" else "我的发票"
        // The top-bar back mirrors `BackHandler`, except that in "list" it leaves the screen
        // through `nav.back()`.
        BackTopBar(title) {
            if (mode == "list") {
                nav.back()
            } else {
                mode = if (mode == "form") "pick" else "list"
                picked = null
            }
        }

        // The login check runs on every recomposition, so logging in elsewhere switches the body
        // without resetting the mode.
        if (!nav.isLoggedIn()) {
            LoginGate(nav)
        } else if (mode == "form" && picked != null) {
            // 填 发票抬头/类型/税号/接收邮箱 → 提交申请
            PickedOrderCard(picked!!, onCheckedChange = { ok ->
                if (ok) {
                    // Only a successful submit leaves the form. On failure the user stays on it
                    // with the toast shown by `PickedOrderCard`.
                    mode = "list"
                    // `loading` is not set back to true here, so the old list stays visible until
                    // the fresh one replaces it.
                    scope.launch { reload() }
                }
            })
        } else if (mode == "pick") {
            // `weight(1f)` lets the pick list take all the height left below the top bar.
            Box(Modifier.weight(1f)) {
                if (pickedOrders.isEmpty()) {
                    EmptyHint("暂无可开票的订单(需已支付且未开票)")
                } else {
                    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp)) {
                        // Selecting a row sets `picked` and `mode` together, which satisfies the
                        // form branch's non-null check.
                        items(pickedOrders) { o -> OrderRow(o) { picked = o; mode = "form" } }
                    }
                }
            }
        } else if (loading) {
            // The spinner shows only in "list" mode; "pick" and "form" never wait on `loading`.
            CenteredBox { CircularProgressIndicator() }
        } else {
            // 我的发票(列表 + 底部申请开票入口)
            Column(Modifier.weight(1f)) {
                // The empty hint also takes `weight(1f)`, so the apply button stays pinned to the
                // bottom in both the empty and filled states.
                if (invoices.isEmpty()) {
                    Box(Modifier.weight(1f)) {
                        EmptyHint("还没有发票记录")
                    }
                } else {
                    LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(12.dp)) {
                        items(invoices) { inv ->
                            InvoiceItem(inv, context)
                        }
                    }
                }
                Box(
                    Modifier.fillMaxWidth().background(AppColors.pageBg).navigationBarsPadding().padding(16.dp)
                ) {
                    Box(
                        Modifier.fillMaxWidth().height(48.dp)
                            .clip(RoundedCornerShape(999.dp))
                            .background(coralGradient)
                            .clickable(enabled = !fetchingOrders) {
                                // 先拉取可开票订单，再进入选单
                                fetchingOrders = true
                                // `fetchingOrders` is reset before the result is examined. Success
                                // switches to "pick" even when the list is empty, and that case
                                // then shows the empty hint.
                                scope.launch {
                                    val r = repo.fetchInvoiceableOrders()
                                    fetchingOrders = false
                                    r.onSuccess { pickedOrders = it; mode = "pick" }
                                        .onFailure {
                                            // Falls back to a generic text when the exception has
                                            // no message.
                                            Toast.makeText(context, it.message ?: "加载失败", Toast.LENGTH_SHORT).show()
                                        }
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            if (fetchingOrders) "加载中…" else "＋ 申请开票",
                            color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}


/* 我的发票卡片：类型徽标|抬头|金额 + 税号 + 订单No.·开票日；status=1 且有 pdf → [下载查看][转发]；
 * status=0 → "商家将在订单支付后为您开具电子发票"。 */
@Composable
private fun InvoiceItem(inv: MallInvoice, context: Context) {
    // Only type 2 counts as company; every other value, including unknown ones, renders as
    // personal.
    val isCompany = inv.type == 2
    Column(
        Modifier.fillMaxWidth().padding(bottom = 12.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (isCompany) "企业" else "个人",
                Modifier.clip(RoundedCornerShape(5.dp))
                    .background(Color(if (isCompany) 0x1FB68F36 else 0x1FD85A30))
                    .padding(horizontal = 7.dp, vertical = 2.dp),
                color = if (isCompany) AppColors.gold else AppColors.red,
                fontSize = 10.sp, fontWeight = FontWeight.Bold
            )
            // The title takes the leftover width and is limited to one line, so a long title
            // cannot push the amount off the row.
            Text(inv.title, Modifier.padding(start = 8.dp).weight(1f), color = AppColors.ink, fontSize = 15.sp,
                fontWeight = FontWeight.Bold, maxLines = 1)
            // The amount is printed exactly as the model's string form, with no rounding or
            // currency formatting.
            Text("¥${inv.amount}", color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                fontFamily = monoFamily)
        }
        if (inv.taxNo.isNotBlank()) {
            Text("税号 ${inv.taxNo}", Modifier.padding(top = 7.dp), color = AppColors.ink3, fontSize = 12.sp,
                fontFamily = monoFamily)
        }
        Row(Modifier.padding(top = 7.dp), verticalAlignment = Alignment.CenterVertically) {
            // `formatTime` returns "" for a missing or non-positive time, which leaves the line
            // ending in " · ".
            Text("订单 No.${inv.orderNo} · ${formatTime(inv.time)}", Modifier.weight(1f),
                color = AppColors.ink4, fontSize = 11.sp)
        }
        // Both buttons need status 1 and a non-blank pdf URL. Status 0 shows the waiting hint, and
        // any other status shows neither.
        if (inv.status == 1 && inv.pdfUrl.isNotBlank()) {
            // 电子发票双按钮：[下载查看] 描边 red + [转发] 渐变底白字
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier.weight(1f).height(36.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .border(1.dp, AppColors.red, RoundedCornerShape(999.dp))
                        .clickable {
                            try {
                                // Opens the pdf URL in whatever app handles it. Any Throwable is
                                // caught and ignored, so the tap does nothing if no app can open
                                // the link.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(inv.pdfUrl)))
                            } catch (_: Throwable) { }
                        },
                    contentAlignment = Alignment.Center
                ) { Text("下载查看", color = AppColors.red, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
                Box(
                    Modifier.weight(1f).height(36.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(coralGradient)
                        .clickable {
                            // Shares the pdf link as plain text; the file itself is never
                            // attached.
                            val send = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, "电子发票")
                                putExtra(Intent.EXTRA_TEXT, "请查收电子发票: ${inv.pdfUrl}")
                            }
                            try {
                                // The chooser makes the user pick a target each time, rather than
                                // using a saved default app.
                                context.startActivity(Intent.createChooser(send, "转发电子发票"))
                            } catch (_: Throwable) { }
                        },
                    contentAlignment = Alignment.Center
                ) { Text("转发", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
            }
        } else if (inv.status == 0) {
            Text("商家将在订单支付后为您开具电子发票", Modifier.padding(top = 8.dp), color = AppColors.ink4, fontSize = 11.sp)
        }
    }
}

/* 发票信息小节标签 / 表单字段：字段 12sp ink3 标签 + 圆角描边输入框，字段间距 13。 */
@Composable
private fun SmallLabel(text: String) {
    Text(
        text, modifier = Modifier.padding(start = 4.dp, top = 6.dp, bottom = 8.dp),
        color = AppColors.ink3, fontSize = 13.sp,
        fontWeight = FontWeight.Bold
    )
}
@Composable
private fun LabeledTextField(label: String, value: String, onValueChange: (String) -> Unit, placeholder: String) {
    Column(Modifier.padding(bottom = 13.dp)) {
        Text(label, color = AppColors.ink3, fontSize = 12.sp)
        Box(
            Modifier.padding(top = 6.dp).fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.surface)
                .border(1.dp, AppColors.line, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
            // 空值时显示占位提示
            if (value.isEmpty()) {
                // Drawn in the same Box before the text field, so it sits under the field and
                // shows only while the value is empty.
                Text(placeholder, color = AppColors.ink4, fontSize = 14.sp)
            }
            // The field does not hold its own state. The caller owns `value` and updates it
            // through `onValueChange`.
            BasicTextField(
                value = value, onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().heightIn(min = 0.dp),
                textStyle = TextStyle(color = AppColors.ink, fontSize = 14.sp),
                cursorBrush = SolidColor(AppColors.red)
            )
        }
    }
}

/* 开票中订单头：No.<单号> mono13 ink2 · ¥<金额> bold · 商品标题；下接开票信息表单，提交后回调结果。 */
@Composable
private fun PickedOrderCard(o: MallInvoiceOrder, onCheckedChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Blocks a second submit while one is in flight, because the form's button itself never
    // disables.
    var submitting by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface).padding(14.dp)
        ) {
            Text("开票订单", color = AppColors.ink4, fontSize = 11.sp)
            Row(Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("No.${o.no}", Modifier.weight(1f), color = AppColors.ink2, fontSize = 13.sp,
                    fontFamily = monoFamily)
                Text("¥${o.payPrice}", color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                    fontFamily = monoFamily)
            }
            if (o.title.isNotBlank()) {
                Text(o.title, Modifier.padding(top = 5.dp), color = AppColors.ink, fontSize = 13.sp, maxLines = 1)
            }
        }
        Spacer(Modifier.height(14.dp))
        // Preferences are read on every recomposition, but `InvoiceInfoForm` keeps its first
        // `initial` in `remember`, so later reads do not reset what the user typed.
        InvoiceInfoForm(loadInvoiceInfo(context), onSubmit = { info ->
            if (!submitting) {
                submitting = true
                scope.launch {
                    // Sends the chosen order together with the form values; the result is a
                    // `Result`, examined below.
                    val r = repo.applyMallInvoice(o, info)
                    // Reset before the toast and callback, so a failed submit can be retried at
                    // once.
                    submitting = false
                    r.exceptionOrNull()?.let {
                        Toast.makeText(context, it.message ?: "提交失败", Toast.LENGTH_SHORT).show()
                    }
                    // Called for both outcomes. The caller acts only on true, which returns to the
                    // list.
                    onCheckedChange(r.isSuccess)
                }
            }
        })
    }
}


/* ══════════ 开发票信息 可编辑表单（初始值可预填，提交=申请开票）══════════ */
@Composable
fun InvoiceInfoForm(initial: InvoiceInfo, submitLabel: String = "提交申请", onSubmit: (InvoiceInfo) -> Unit) {
    val context = LocalContext.current
    // Any stored type other than 2 is normalised to personal (1), so one of the two chips is
    // always selected.
    var type by remember { mutableStateOf(if (initial.type == 2) 2 else 1) }
    // These values are remembered without keys, so `initial` is read only on first composition and
    // later changes to it are ignored.
    var title by remember { mutableStateOf(initial.title) }
    var taxNo by remember { mutableStateOf(initial.taxNo) }
    var email by remember { mutableStateOf(initial.email) }
    Column(Modifier.fillMaxWidth()) {
        // 发票类型：选中 bg + red 描边加粗，非选 surface + line 描边
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            listOf(1 to "个人", 2 to "企业").forEach { (v, lbl) ->
                Box(
                    Modifier.weight(1f).height(40.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (type == v) AppColors.bg else AppColors.surface)
                        .border(1.dp, if (type == v) AppColors.red else AppColors.line, RoundedCornerShape(10.dp))
                        .clickable { type = v },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        lbl, color = if (type == v) AppColors.red else AppColors.ink2, fontSize = 14.sp,
                        fontWeight = if (type == v) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        // The placeholder follows the selected type: company name for type 2, person's name
        // otherwise.
        LabeledTextField("发票抬头", title, { title = it }, if (type == 2) "公司全称" else "姓名")
        // The tax field is hidden for personal invoices, but `taxNo` keeps its value and is still
        // submitted.
        if (type == 2) LabeledTextField("税号", taxNo, { taxNo = it }, "纳税人识别号")
        LabeledTextField("接收邮箱(选填)", email, { email = it }, "电子发票发送邮箱")
        Spacer(Modifier.height(8.dp))
        // 提交按钮：保存本次填写供下次预填，再交给调用方提交
        Box(Modifier.fillMaxWidth().height(46.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(coralGradient)
            .clickable {
                // Built from the current state, so a tax number typed earlier and then hidden is
                // still included when type is 1.
                val info = InvoiceInfo(title, type, taxNo, email)
                // Saved before `onSubmit`, so the values are stored as the next prefill even if
                // the submit fails or is dropped while another is running.
                saveInvoiceInfo(context, info)
                onSubmit(info)
            },
            contentAlignment = Alignment.Center) {
            Text(submitLabel, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/* 秒级时间戳 → "yyyy-MM-dd HH:mm"；非正数返回空串。 */
private fun formatTime(sec: Long): String {
    // Zero or negative input returns an empty string, for example `formatTime(0)` returns "".
    if (sec <= 0) return ""
    // Seconds are multiplied by 1000 for `Date`'s milliseconds. The time zone is the device
    // default, and a new formatter is created on each call.
    return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(sec * 1000))
}

/* 发票抬头 本地持久化（个人/企业 + 抬头 + 税号 + 邮箱）。 */
fun loadInvoiceInfo(ctx: Context): InvoiceInfo {
    // Uses the same private preferences file and key names as `saveInvoiceInfo`; the two must stay
    // in step.
    val p = ctx.getSharedPreferences("mall_invoice", Context.MODE_PRIVATE)
    // On first run nothing is stored, so the defaults are type 1 and empty strings. The `?: ""`
    // guards against `getString` returning null.
    val type = p.getInt("type", 1)
    return InvoiceInfo(
        title = p.getString("title", "") ?: "",
        type = type,
        taxNo = p.getString("tax_no", "") ?: "",
        email = p.getString("email", "") ?: ""
    )
}
/**
 * Overwrites all four fields at once. `apply()` writes to disk in the background, and the
 * in-memory values are visible to the next load at once.
 */
fun saveInvoiceInfo(ctx: Context, info: InvoiceInfo) {
    ctx.getSharedPreferences("mall_invoice", Context.MODE_PRIVATE).edit()
        .putInt("type", info.type).putString("title", info.title)
        .putString("tax_no", info.taxNo).putString("email", info.email)
        .apply()
}

/* 开票信息：类型(1 个人 / 2 企业) + 抬头 + 税号 + 接收邮箱。 */
data class InvoiceInfo(
    val title: String,
    val type: Int,
    val taxNo: String,
    val email: String
)
