/*
 * Three Compose screens for commission payouts live here: payee bank details, a withdrawal request
 * and the withdrawal history, plus small shared row, input and button widgets. Each screen keeps
 * its own remembered state, fetches through distCall in a LaunchedEffect and reads the result's
 * ok, data and errorMessage. The payee screen shows the saved account with masked numbers,
 * validates a complete re-entry, saves it and navigates back. The withdraw screen loads the payee
 * and a base preview, turns the typed amount into cents, requests a debounced preview for it, and
 * enables submit only when that preview matches the current amount. The history screen pages
 * through records, loading the next page when a sentinel list item is composed.
 */
package com.telriza.app.dist

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.V4Fonts
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ── 收款信息：已填写时展示当前账户（证件号、卡号只显示尾号），修改需重新完整填写后保存 ──────────────
@Composable
fun DistPayeeScreen(nav: NavigationActions) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null means the payee has not loaded or the load failed; the summary card needs a non-null,
    // filled value.
    var cur by remember { mutableStateOf<DistPayee?>(null) }
    var name by remember { mutableStateOf("") }
    var idCard by remember { mutableStateOf("") }
    var bank by remember { mutableStateOf("") }
    var branch by remember { mutableStateOf("") }
    var card by remember { mutableStateOf("") }
    var err by remember { mutableStateOf("") }
    var submitting by remember { mutableStateOf(false) }

    // Runs once per entry into composition; on failure cur stays null and only the empty form
    // shows, with no error text.
    LaunchedEffect(Unit) {
        val r = distCall { it.payee() }
        if (r.ok) {
            // A successful call with no data becomes an empty DistPayee, so cur is non-null after
            // any successful load.
            cur = r.data ?: DistPayee()
            val c = cur
            if (c?.isFilled == true) {
                // 带 * 的是脱敏姓名，不回填
                name = if (!c.realName.contains('*')) c.realName else ""
                // Bank and branch come back in full and are prefilled; ID and card stay empty, so
                // a save always needs both typed again to pass validation.
                bank = c.bankName
                branch = c.bankBranch
                // 身份证号、卡号只有尾号，不回填进输入框
            }
        }
    }

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        SectionTitle("收款信息", nav.pop)
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(top = 4.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Copying the delegated state into a local val lets the smart cast to non-null work in
            // the following block.
            val c = cur
            if (c != null && c.isFilled) {
                WhiteCard(null) {
                    Column(Modifier.padding(16.dp)) {
                        Text("当前收款账户", fontSize = 14.5.sp, color = AppColors.ink, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.titleFamily)
                        Spacer(Modifier.height(8.dp))
                        InfoRow("收款人", c.realName)
                        InfoRow("身份证号", DistFormat.mask(c.idCardTail))
                        InfoRow("开户银行", c.bankName)
                        InfoRow("开户支行", c.bankBranch)
                        InfoRow("银行卡号", DistFormat.mask(c.bankCardTail))
                    }
                }
                Text(
                    "如需修改，请在下方重新完整填写后保存。",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    fontSize = 12.5.sp, color = AppColors.ink3,
                )
            }
            WhiteCard(null) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                    // Every onChange also clears err, so a validation message disappears as soon
                    // as the user edits any field.
                    InputField("收款人姓名", name, { name = it; err = "" }, "与银行卡户名一致")
                    InputField("身份证号", idCard, { idCard = it; err = "" }, "18 位身份证号", capitalization = KeyboardCapitalization.Characters)
                    InputField("开户银行", bank, { bank = it; err = "" }, "例如：中国工商银行")
                    InputField("开户支行", branch, { branch = it; err = "" }, "例如：北京海淀支行")
                    InputField("银行卡号", card, { card = it; err = "" }, "本人名下借记卡", keyboard = KeyboardType.Number)
                }
            }

            if (err.isNotBlank()) {
                Text(err, color = AppColors.redInk, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 4.dp))
            }
            // The button is disabled while submitting, so a second tap cannot launch a second save
            // before the first returns.
            SubmitButton(text = if (submitting) "保存中…" else "保存", enabled = !submitting) {
                // Checks run in field order and stop at the first failure, so only one message
                // shows; blank name and blank card show only the name message. A name made only of
                // digits such as "123" fails the next check, while "Li3" passes because all()
                // needs every character to be a digit.
                if (name.trim().isEmpty()) { err = "请填写收款人姓名"; return@SubmitButton }
                if (name.trim().all { it.isDigit() }) { err = "收款人姓名不能是数字，须与银行卡户名一致"; return@SubmitButton }
                if (idCard.trim().isEmpty()) { err = "请填写身份证号"; return@SubmitButton }
                if (bank.trim().isEmpty()) { err = "请填写开户银行"; return@SubmitButton }
                if (branch.trim().isEmpty()) { err = "请填写开户支行"; return@SubmitButton }
                if (card.trim().isEmpty()) { err = "请填写银行卡号"; return@SubmitButton }
                // Set before the coroutine starts, so the button disables on the same frame as the
                // tap.
                submitting = true; err = ""
                scope.launch {
                    // The lambda reads the field states when it runs, trimming each value again
                    // before sending.
                    val r = distCall { it.payeeSave(name.trim(), idCard.trim(), bank.trim(), branch.trim(), card.trim()) }
                    // Reset before branching, so the button re-enables on both success and
                    // failure.
                    submitting = false
                    if (r.ok) {
                        Toast.makeText(context, "收款信息已保存", Toast.LENGTH_SHORT).show()
                        // On success the screen leaves instead of refreshing cur, so the masked
                        // summary is never shown with the new data here.
                        nav.pop()
                    } else err = r.errorMessage
                }
            }
            Text(
                "身份证号与银行卡号加密保存，仅用于推广服务费打款与代扣个税申报；保存后页面只显示尾号。",
                modifier = Modifier.padding(horizontal = 4.dp),
                fontSize = 12.sp, color = AppColors.ink3, lineHeight = 19.sp,
            )
        }
    }
}

@Composable
fun InfoRow(label: String, value: String, highlight: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
        Text(label, modifier = Modifier.weight(1f), color = AppColors.ink2, fontSize = 13.5.sp)
        Text(
            value,
            color = if (highlight) AppColors.redInk else AppColors.ink,
            fontSize = if (highlight) 16.sp else 14.sp,
            fontWeight = if (highlight) FontWeight.Bold else FontWeight.Normal,
            fontFamily = V4Fonts.sansFamily,
        )
    }
}

@Composable
fun InputField(
    label: String, value: String, onChange: (String) -> Unit, hint: String,
    keyboard: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
) {
    Column {
        Text(label, color = AppColors.ink2, fontSize = 13.5.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(6.dp))
        // Height is fixed at 50dp and singleLine is set, so long input scrolls sideways instead of
        // growing the box.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().height(50.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.onRed)
                .border(1.dp, AppColors.border, RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp),
            textStyle = TextStyle(color = AppColors.ink, fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboard),
            singleLine = true,
            decorationBox = { inner ->
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    // 空值时显示提示文字
                    if (value.isEmpty()) Text(hint, color = AppColors.ink4, fontSize = 15.sp)
                    // Drawn after the hint in the same Box, so the cursor and text sit on top of
                    // the hint until the first character removes it.
                    inner()
                }
            },
        )
    }
}

@Composable
fun SubmitButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp).clip(RoundedCornerShape(999.dp))
            .background(if (enabled) primaryGradient() else Brush.linearGradient(listOf(AppColors.ink4, AppColors.ink4)))
            .clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppColors.onRed, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

// ── 提现：加载收款账户与可提余额 → 输入金额防抖试算 · 条件全满足才可提交 ────────────
@Composable
fun DistWithdrawScreen(nav: NavigationActions) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var payee by remember { mutableStateOf<DistPayee?>(null) }
    var payeeErr by remember { mutableStateOf("") }
    // base is the preview fetched with no amount and supplies balance, minimum and the monthly
    // flag; preview holds only the result for the current cent value.
    var base by remember { mutableStateOf<WithdrawPreview?>(null) }
    var preview by remember { mutableStateOf<WithdrawPreview?>(null) }
    var loadErr by remember { mutableStateOf("") }
    var input by remember { mutableStateOf("") }
    var submitting by remember { mutableStateOf(false) }
    // Incrementing restarts the load effect; the retry card and a successful withdrawal both use
    // it.
    var reload by remember { mutableIntStateOf(0) }
    // 元 → 分：最多 9 位整数、2 位小数，格式不对为 null
    val cent: Long? = Regex("^(\\d{1,9})(?:\\.(\\d{0,2}))?$").find(input.trim())?.let { m ->
        m.groupValues[1].toLong() * 100L + m.groupValues[2].padEnd(2, '0').toLong()
    }

    // The two calls run in sequence and a payee failure does not stop the balance load; each
    // result sets its own error text.
    LaunchedEffect(reload) {
        loadErr = ""
        val r1 = distCall { it.payee() }
        if (r1.ok) { payee = r1.data ?: DistPayee(); payeeErr = "" } else payeeErr = r1.errorMessage
        val r2 = distCall { it.withdrawPreview(0L) }
        // On failure base keeps its earlier value, so after a first success a failed reload keeps
        // the form and does not bring back the retry card.
        if (r2.ok && r2.data != null) base = r2.data else loadErr = r2.errorMessage.ifBlank { "加载失败" }
    }

    // 输入变化：防抖 400ms 后按金额试算
    LaunchedEffect(cent) {
        // Cleared first, so a result for an older amount never shows and submit stays disabled
        // during the wait.
        preview = null
        // cent is null when the input does not match the pattern, e.g. "1,000" or ".5"; "12.5"
        // gives 12*100 + 50 = 1250 and "12." gives 1200. Null and zero end here without a request.
        if (cent == null || cent <= 0L) return@LaunchedEffect
        // The effect is keyed on cent, so each new value cancels this delay; typing "1", "12",
        // "120" within 400 ms sends one request for 12000. Edits that keep the same cents, such as
        // "12" to "12.00", do not restart it.
        delay(400)
        val r = distCall { it.withdrawPreview(cent) }
        val d = r.data
        // A failure becomes a preview with amountCent -1, which never equals a parsed cent value,
        // so matched and ok stay false while hint carries the message to msg.
        preview = if (r.ok && d != null) d else WithdrawPreview(amountCent = -1L, hint = r.errorMessage.ifBlank { "试算失败" })
    }

    val b = base
    // A missing or non-positive minCent falls back to 10000 cents, shown in the placeholder and
    // the minimum message.
    val min = b?.minCent?.takeIf { it > 0L } ?: 10000L
    // Either the base preview or the cached summary reporting the month as used is enough to block
    // submission.
    val monthUsed = b?.monthUsed == true || DistStore.summary?.isWithdrawMonthUsed == true
    val payeeFilled = payee?.isFilled == true
    val pv = preview
    // The minimum and balance checks below only set text; enabling depends on pv.can, a filled
    // payee, an unused month and a preview whose amount equals the current cents.
    val ok = !submitting && payeeFilled && !monthUsed && cent != null &&
        pv != null && pv.can && pv.amountCent == cent

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        SectionTitle("提现", nav.pop, "记录") { nav.push(AppPage.DIST_WITHDRAWS) }
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(top = 4.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // b stays null until the first successful load; RetryCard gets no action text while
            // loading and a retry action only after an error.
            if (b == null) {
                RetryCard(if (loadErr.isNotBlank()) loadErr else "加载中…", if (loadErr.isNotBlank()) "重试" else null) { reload++ }
            } else {
                WhiteCard(null) {
                    Column(Modifier.padding(16.dp)) {
                        Text("可提现推广服务费", fontSize = 13.5.sp, color = AppColors.ink2)
                        Spacer(Modifier.height(6.dp))
                        Text(DistFormat.yuan(b.availableCent), fontSize = 30.sp, color = AppColors.ink, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.sansFamily)
                        if (monthUsed) {
                            Spacer(Modifier.height(10.dp))
                            Box(
                                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(AppColors.stateWarnBg)
                                    .padding(horizontal = 12.dp, vertical = 9.dp),
                            ) {
                                Text("本月已申请过提现，下个自然月可再次申请", fontSize = 13.sp, color = AppColors.stateWarn)
                            }
                        }
                    }
                }
                WhiteCard(null) {
                    Column(Modifier.padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("申请金额", modifier = Modifier.weight(1f), color = AppColors.ink2, fontSize = 13.5.sp, fontWeight = FontWeight.Medium)
                            Text(
                                "全部",
                                modifier = Modifier.clip(RoundedCornerShape(8.dp))
                                    .clickable(enabled = b.availableCent > 0L) {
                                        // Formats the balance back into the input syntax: 123405
                                        // cents gives "1234" + "." + "05" = "1234.05", which
                                        // parses to the same cents; 5 cents gives "0.05".
                                        input = (b.availableCent / 100L).toString() + "." + (b.availableCent % 100L).toString().padStart(2, '0')
                                    }
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                                color = AppColors.redInk, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("¥", fontSize = 24.sp, color = AppColors.ink, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.sansFamily)
                            Spacer(Modifier.width(8.dp))
                            BasicTextField(
                                value = input,
                                onValueChange = { input = it },
                                modifier = Modifier.weight(1f).heightIn(min = 52.dp),
                                textStyle = TextStyle(color = AppColors.ink, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.sansFamily),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                                singleLine = true,
                                decorationBox = { inner ->
                                    Box(contentAlignment = Alignment.CenterStart) {
                                        if (input.isEmpty()) Text("最低 ${DistFormat.yuanNumber(min)} 元", color = AppColors.ink4, fontSize = 20.sp)
                                        inner()
                                    }
                                },
                            )
                        }
                        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
                        Spacer(Modifier.height(10.dp))
                        // 试算结果只在与当前输入金额一致时展示
                        val matched = pv != null && cent != null && pv.amountCent == cent
                        // The !! holds because matched already requires pv to be non-null.
                        InfoRow("预计个税", if (matched) DistFormat.yuan(pv!!.taxCent) else "—")
                        InfoRow("预计到账", if (matched) DistFormat.yuan(pv!!.expectedCent) else "—", true)
                        // The first matching branch wins: with min 10000, input "50" gives 5000
                        // cents and the minimum message before any balance check; "0" gives 0
                        // cents, matches no branch and shows nothing.
                        val msg = when {
                            cent == null && input.isNotEmpty() -> "金额格式不正确"
                            cent != null && cent in 1L until min -> "单次提现不少于 " + DistFormat.yuanNumber(min) + " 元"
                            cent != null && cent > b.availableCent -> "超过可提现余额"
                            // Preview text shows only for a refused preview or the -1 failure
                            // marker, and only when it carries a non-blank hint.
                            pv != null && (!pv.can || pv.amountCent < 0L) && pv.hint.isNotBlank() -> pv.hint
                            else -> ""
                        }
                        if (msg.isNotBlank()) {
                            Spacer(Modifier.height(6.dp))
                            Text(msg, color = AppColors.redInk, fontSize = 12.5.sp)
                        }
                    }
                }
                WhiteCard(null) {
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { nav.push(AppPage.DIST_PAYEE) }.padding(horizontal = 16.dp, vertical = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(Modifier.weight(1f)) {
                            Text("收款账户", fontSize = 15.sp, color = AppColors.ink, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.titleFamily)
                            Spacer(Modifier.height(3.dp))
                            val p = payee
                            // The error text shows only while no payee has ever loaded, since a
                            // failed reload keeps the earlier payee.
                            val line = when {
                                p == null && payeeErr.isNotBlank() -> payeeErr
                                p == null -> "加载中…"
                                !p.isFilled -> "未填写，提现前请先填写收款信息"
                                else -> p.bankName + " " + DistFormat.mask(p.bankCardTail) + " · " + p.realName
                            }
                            // Red only when a payee loaded but is not filled; loading and error
                            // text stay grey.
                            Text(line, color = if (p != null && !p.isFilled) AppColors.redInk else AppColors.ink3, fontSize = 12.5.sp)
                        }
                        Text(if (payeeFilled) "修改 ›" else "去填写 ›", color = AppColors.ink3, fontSize = 13.sp)
                    }
                }
                SubmitButton(text = if (submitting) "提交中…" else "申请提现", enabled = ok) {
                    // ok already requires a non-null cent, but cent is nullable here, so the
                    // lambda returns early instead of forcing it.
                    val c = cent ?: return@SubmitButton
                    submitting = true
                    scope.launch {
                        val r = distCall { it.withdrawApply(c) }
                        submitting = false
                        if (r.ok) {
                            Toast.makeText(context, "已提交提现申请，请等待财务审核打款", Toast.LENGTH_SHORT).show()
                            // Bumping reload refetches balance and the monthly flag before the
                            // records screen opens.
                            reload++
                            nav.push(AppPage.DIST_WITHDRAWS)
                        } else Toast.makeText(context, r.errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                WhiteCard(null) {
                    Column(Modifier.padding(16.dp)) {
                        Text("提现说明", fontSize = 14.sp, color = AppColors.ink, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

// ── 提现记录：分页加载，滑到底部自动加载下一页 ──────────────
@Composable
fun DistWithdrawsScreen(nav: NavigationActions) {
    // A snapshot state list, so appended pages recompose the LazyColumn without replacing the list
    // object.
    val items = remember { mutableStateListOf<WithdrawItem>() }
    var page by remember { mutableIntStateOf(0) }
    var more by remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(false) }
    var err by remember { mutableStateOf("") }

    // page is the last loaded page and 0 before any; reset fetches page 1 and replaces the list,
    // otherwise page + 1 is appended. page advances only on success, so a failed page is asked for
    // again on the next trigger, and a call made while loading returns at once.
    suspend fun loadRecords(reset: Boolean) {
        if (loading) return
        loading = true
        val next = if (reset) 1 else page + 1
        val r = try { distCall { it.withdraws(next) } } finally { loading = false }
        if (r.ok) {
            if (reset) items.clear()
            items.addAll(r.data?.list ?: emptyList())
            more = r.data?.isHasMore == true
            page = next
            err = ""
        } else err = r.errorMessage
    }

    // The first load replaces the list with page 1 when the screen opens.
    LaunchedEffect(Unit) { loadRecords(reset = true) }

    Column(Modifier.fillMaxSize().background(AppColors.bg)) {
        SectionTitle("提现记录", nav.pop)
        LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
            items(items) { WithdrawRecordRow(it) }
            if (err.isNotBlank()) item {
                Text(err, color = AppColors.redInk, fontSize = 13.sp, modifier = Modifier.padding(vertical = 12.dp))
            }
            // The sentinel exists only while more is true and is composed once scrolled into view;
            // its effect, keyed on items.size, loads the next page, and if it is still visible
            // after the append the new size runs it again. A failed load leaves the size
            // unchanged, so it stops and shows err.
            if (more) item {
                LaunchedEffect(items.size) { loadRecords(reset = false) }
            }
        }
    }
}

@Composable
fun WithdrawRecordRow(it: WithdrawItem) {
    val st = it.status
    val spec = when (st) {
        "pending" -> DistFormat.StatusSpec("审核中", DistFormat.StatusKind.PENDING, false)
        "approved" -> DistFormat.StatusSpec("已通过 · 待打款", DistFormat.StatusKind.PENDING, false)
        "paid" -> DistFormat.StatusSpec("已打款", DistFormat.StatusKind.DONE, false)
        "rejected" -> DistFormat.StatusSpec("已驳回", DistFormat.StatusKind.BACK, false)
        else -> DistFormat.StatusSpec(it.statusText.ifBlank { st.ifBlank { "—" } }, DistFormat.StatusKind.BACK, false)
    }
    // The kind alone picks the label colour, so "approved" shares the pending colour with
    // "pending".
    val tone = when (spec.kind) {
        DistFormat.StatusKind.PENDING -> AppColors.stateWarn
        DistFormat.StatusKind.DONE -> AppColors.stateOk
        DistFormat.StatusKind.BACK -> AppColors.ink3
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(DistFormat.yuan(it.amountCent), modifier = Modifier.weight(1f), fontSize = 17.sp, color = AppColors.ink, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.sansFamily)
            Text(spec.label, fontSize = 13.sp, color = tone, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(4.dp))
        // Amount, tax and net are shown as given in the item; nothing here adds them up or checks
        // them.
        Text("个税 ${DistFormat.yuan(it.taxCent)} · 到账 ${DistFormat.yuan(it.netCent)}", fontSize = 12.5.sp, color = AppColors.ink2)
        Spacer(Modifier.height(2.dp))
        Text("${it.applyAt} 申请 · ${it.bankName} ${DistFormat.mask(it.bankCardTail)}", fontSize = 12.sp, color = AppColors.ink3)
        // The paid time line appears only for "paid" records that have a non-blank paidAt.
        if (st == "paid" && !it.paidAt.isNullOrBlank()) {
            Spacer(Modifier.height(2.dp))
            Text("${it.paidAt} 已打款", fontSize = 12.sp, color = AppColors.ink3)
        }
        // The reason box appears only for "rejected" records with a non-blank reason.
        if (st == "rejected" && !it.rejectReason.isNullOrBlank()) {
            Spacer(Modifier.height(6.dp))
            Box(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(AppColors.redBg)
                    .padding(horizontal = 10.dp, vertical = 7.dp),
            ) {
                Text("驳回原因：${it.rejectReason}", fontSize = 12.5.sp, color = AppColors.redInk)
            }
        }
    }
}
