/*
 * Compose screens for listing, adding, editing and deleting shipping addresses, plus the widgets
 * they draw with. The list screen loads addresses through LuopanRepository into a snapshot list
 * and reloads it after a delete. Its add button clears AddressEditSession.current before
 * navigating. The edit screen seeds its fields from that session value once, treating null as a
 * new address. Fields are filled by hand, from parseAddressText on pasted text, or from
 * RegionPickerSheet; saving validates them and calls saveAddress, and deleting calls
 * deleteAddress. Either action goes back on success and shows a toast on failure, and
 * ConfirmDialog guards deletes on both screens.
 */
package com.telriza.app.shop

import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.ui2.titleFontFamily
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** 地址新增/编辑页。 */
@Composable
fun AddressEditScreen(nav: NavActions) {
    val ctx = LocalContext.current
    // The repository is created once while this screen stays in composition and is shared by the
    // save and delete coroutines.
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboardManager.current
    val editing = AddressEditSession.current
    // Every form state is seeded from the session inside remember, so the session is read only on
    // first composition. A later change to AddressEditSession.current does not refill the form. A
    // null session gives empty fields and an unchecked default box.
    var name    by remember { mutableStateOf(editing?.name ?: "") }
    var phone   by remember { mutableStateOf(editing?.phone ?: "") }
    var province by remember { mutableStateOf(editing?.province ?: "") }
    var city    by remember { mutableStateOf(editing?.city ?: "") }
    var district by remember { mutableStateOf(editing?.district ?: "") }
    var detail  by remember { mutableStateOf(editing?.detail ?: "") }
    var isDef   by remember { mutableStateOf(editing?.isDefault == true) }
    var busy    by remember { mutableStateOf(false) }
    var pasteText by remember { mutableStateOf("") }
    var pickerOpen by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    // A null error means the field is fine. A non-null message turns that field's border red and
    // shows the text under it, and typing in the field clears it again.
    var nameErr by remember { mutableStateOf<String?>(null) }
    var phoneErr by remember { mutableStateOf<String?>(null) }
    var regionErr by remember { mutableStateOf<String?>(null) }
    var detailErr by remember { mutableStateOf<String?>(null) }

    // The form column takes the remaining height through weight and scrolls, while the save bar
    // below stays pinned above the navigation bar.
    Column(Modifier.fillMaxSize().background(AppPalette.surface)) {
        ScreenHeader(if (editing == null) "新增收货地址" else "编辑收货地址", nav)

        Column(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            // 粘贴整段文字后拆分到各字段
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.panel)
                    .padding(12.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("粘贴识别", Modifier.weight(1f), color = AppPalette.red, fontSize = 12.sp,
                        fontWeight = FontWeight.Medium)
                    Box(
                        Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(AppPalette.red)
                            .clickable {
                                // The paste button prefers text already in the paste box and reads
                                // the system clipboard only when that box is blank. The text it
                                // reads is written back into the box so the user sees what was
                                // parsed. If both are blank, nothing happens.
                                val text = pasteText.ifBlank { clipboard.getText()?.text.orEmpty() }
                                if (text.isNotBlank()) {
                                    pasteText = text
                                    // Parsing runs in a coroutine. When it returns, all six
                                    // address fields are overwritten with the parsed values and
                                    // their errors cleared, while the default flag keeps its
                                    // value.
                                    scope.launch {
                                        val parsed = parseAddressText(ctx, text)
                                        name = parsed.name
                                        nameErr = null
                                        phone = parsed.phone
                                        phoneErr = null
                                        province = parsed.province
                                        city = parsed.city
                                        district = parsed.district
                                        regionErr = null
                                        detail = parsed.detail
                                        detailErr = null
                                    }
                                }
                            }
                            .padding(horizontal = 14.dp, vertical = 5.dp),
                    ) {
                        Text("识别填入", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    }
                }
                Box(
                    Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppPalette.gxCard)
                        .padding(10.dp),
                ) {
                    // The hint is drawn under the text field in the same Box and disappears once
                    // the box holds any character, acting as the placeholder BasicTextField lacks.
                    if (pasteText.isEmpty()) {
                        Text(
                            "粘贴整段收货信息,自动拆分姓名/电话/地区/地址\n如:张三 13800138000 浙江省温州市鹿城区幸福路1号",
                            color = AppPalette.ink4, fontSize = 12.sp, lineHeight = 17.sp,
                        )
                    }
                    BasicTextField(
                        value = pasteText,
                        onValueChange = { pasteText = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 34.dp),
                        textStyle = TextStyle(color = AppPalette.ink, fontSize = 12.sp, lineHeight = 17.sp),
                        cursorBrush = SolidColor(AppPalette.red),
                    )
                }
            }

            Column(Modifier.padding(top = 16.dp)) {
                LabeledTextField("收货人", name, { name = it; nameErr = null }, hint = "姓名", error = nameErr)
                LabeledTextField("手机号", phone, { phone = it; phoneErr = null }, hint = "11 位手机号",
                    keyboardType = KeyboardType.Phone, error = phoneErr)
                // Tapping the region row only opens the picker; the three region values change
                // solely through the picker's onPick or the paste parser.
                RegionField(province, city, district, regionErr, onClick = { pickerOpen = true })
                LabeledTextField("详细地址", detail, { detail = it; detailErr = null },
                    hint = "街道、门牌号、楼栋单元等", minLines = 2, error = detailErr)
            }
            Row(
                Modifier.padding(top = 4.dp).clickable { isDef = !isDef },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(22.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (isDef) AppPalette.red else AppPalette.muted),
                    contentAlignment = Alignment.Center,
                ) {
                    if (isDef) {
                        Text("✓", color = Color.White, fontSize = 13.sp)
                    }
                }
                Text("设为默认地址", Modifier.padding(start = 9.dp), color = AppPalette.ink2, fontSize = 14.sp)
            }
            // Delete is offered only when editing an existing address, because a new one has no id
            // to delete.
            if (editing != null) {
                Text("删除该地址", Modifier.padding(top = 20.dp).clickable { confirmDelete = true },
                    color = AppPalette.ink3, fontSize = 13.sp)
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppPalette.surface)
                .navigationBarsPadding()
                .padding(16.dp),
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(primaryGradient)
                    .clickable {
                        // busy blocks a second save while one is in flight. All four checks run
                        // before the combined test, so every missing field shows its message at
                        // once. For example, a blank phone and a blank detail set both phoneErr
                        // and detailErr, and no request is sent.
                        if (!busy) {
                            nameErr = if (name.isBlank()) "请填写收货人" else null
                            phoneErr = if (phone.isBlank()) "请填写手机号" else null
                            // Only the province is required, so a blank city or district passes
                            // validation.
                            regionErr = if (province.isBlank()) "请选择所在地区" else null
                            detailErr = if (detail.isBlank()) "请填写详细地址" else null
                            if (nameErr == null && phoneErr == null && regionErr == null && detailErr == null) {
                                busy = true
                                scope.launch {
                                    // runCatching turns any exception from saveAddress into a
                                    // failure, so a failed request ends in a toast rather than a
                                    // crash. A new address is saved with the null id from
                                    // editing?.id.
                                    val ok = runCatching {
                                        repo.saveAddress(editing?.id, name, phone, province, city, district,
                                            detail, isDef)
                                    }.isSuccess
                                    // busy is cleared before navigating or toasting, so after a
                                    // failure the button shows 保存 again and can be retried.
                                    busy = false
                                    if (ok) nav.back()
                                    else Toast.makeText(ctx, "保存失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(if (busy) "保存中…" else "保存", color = Color.White, fontSize = 15.sp,
                    fontWeight = FontWeight.Medium)
            }
        }
    }

    // The sheet is composed only while pickerOpen is true. onPick closes it and clears the region
    // error in one step; the sheet never closes itself after a pick.
    if (pickerOpen) {
        RegionPickerSheet(
            onDismiss = { pickerOpen = false },
            onPick = { p, c, d ->
                province = p; city = c; district = d; regionErr = null; pickerOpen = false
            },
        )
    }

    // editing is a local val, so the null check lets the dialog and its callbacks use editing.id
    // and editing.name directly. The dialog flag is cleared before the delete starts, and success
    // leaves the screen.
    if (confirmDelete && editing != null) {
        ConfirmDialog(
            message = "确定删除「${editing.name} ${editing.fullAddress}」吗?",
            onDismiss = { confirmDelete = false },
            onConfirm = {
                confirmDelete = false
                scope.launch {
                    runCatching { repo.deleteAddress(editing.id) }
                        .onSuccess { nav.back() }
                        .onFailure { Toast.makeText(ctx, "删除失败", Toast.LENGTH_SHORT).show() }
                }
            },
        )
    }
}

/** 收货地址列表页。支持左滑删除。 */
@Composable
fun AddressListScreen(nav: NavActions) {
    val ctx = LocalContext.current
    val repo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // The snapshot list keeps its identity across recompositions; loads clear and refill it in
    // place, and the LazyColumn recomposes from the same object.
    val list = remember { mutableStateListOf<MallAddress>() }
    // Loading, error and pending-delete are kept as MutableState holders and also read through
    // delegated vars. The holders can then be handed to AddressItemsRenderer while this function
    // reads and writes them by name.
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    val errorState = remember { mutableStateOf(false) }
    var error by errorState
    val confirmDeleteState = remember { mutableStateOf<MallAddress?>(null) }
    var confirmDelete by confirmDeleteState

    // Each call starts a new coroutine that sets loading and clears error. Only on success does it
    // replace the list contents. On failure the old contents stay, but error switches the screen
    // to the retry state. loading is cleared after either outcome. The same call serves the first
    // load, the retry button and the refresh after a delete.
    fun launchAddressLoad() = scope.launch {
        loading = true
        error = false
        runCatching { repo.listAddresses() }
            .onSuccess { list.clear(); list.addAll(it) }
            .onFailure { error = true }
        loading = false
    }

    // Runs once when the screen enters composition. Without a login no request is made and loading
    // is simply cleared.
    LaunchedEffect(Unit) {
        if (nav.isLoggedIn()) launchAddressLoad()
        else loading = false
    }

    Column(Modifier.fillMaxSize().background(AppPalette.surface)) {
        ScreenHeader("收货地址", nav)
        // Branch order matters: login is checked before loading and error, so a logged-out user
        // sees the login prompt whatever the other flags hold.
        if (!nav.isLoggedIn()) LoginRequiredState(nav)
        else if (loading) CenteredState { Text("加载中…", color = AppPalette.ink3, fontSize = 13.sp) }
        else if (error) ErrorState(onRetry = { launchAddressLoad() })
        else Box(Modifier.weight(1f).fillMaxWidth()) {
            if (list.isEmpty()) EmptyState("还没有收货地址")
            else LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(12.dp)) {
                // Each row is built by calling AddressItemsRenderer with the shared state holders,
                // then invoking the result with the item scope and the row index.
                items(list.size) { AddressItemsRenderer(list, confirmDeleteState, nav, scope, repo, list, loadingState, errorState)(this, it) }
            }
        }
        // The add button appears once loading ends, including in the error state, and never for
        // logged-out users.
        if (nav.isLoggedIn() && !loading) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(AppPalette.surface)
                    .navigationBarsPadding()
                    .padding(16.dp),
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(primaryGradient)
                        .clickable {
                            // Clearing the session before navigating makes the edit screen open
                            // blank as a new address instead of showing the last edited one.
                            AddressEditSession.current = null
                            nav.openAddressEdit()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text("＋ 新增收货地址", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    // A non-null pending address opens the dialog. The value is captured as a, so the delete still
    // targets it after confirmDelete is cleared. A successful delete reloads the whole list from
    // the repository rather than removing the row locally.
    confirmDelete?.let { a ->
        ConfirmDialog(
            message = "确定删除「${a.name} ${a.fullAddress}」吗?",
            onDismiss = { confirmDelete = null },
            onConfirm = {
                confirmDelete = null
                scope.launch {
                    runCatching { repo.deleteAddress(a.id) }
                        .onSuccess { launchAddressLoad() }
                        .onFailure { Toast.makeText(ctx, "删除失败", Toast.LENGTH_SHORT).show() }
                }
            },
        )
    }
}

/**
 * One address card. selected adds a red border and a leading check mark. A default address shows a
 * badge and drops the set-default link, so onSetDefault can fire only for non-default addresses.
 * The edit label has its own clickable, so tapping it calls onEdit instead of the card's onClick.
 */
@Composable
internal fun AddressItem(
    address: MallAddress,
    selected: Boolean,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onSetDefault: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppPalette.gxCard)
            .then(
                if (selected) Modifier.border(1.5.dp, AppPalette.red, RoundedCornerShape(14.dp))
                else Modifier
            )
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (selected) {
                Text("✓", Modifier.padding(end = 7.dp), color = AppPalette.red, fontSize = 14.sp,
                    fontWeight = FontWeight.Bold)
            }
            Text(address.name, fontSize = 16.sp, color = AppPalette.ink, fontWeight = FontWeight.Bold)
            Text(address.phone, Modifier.padding(start = 12.dp).weight(1f), fontSize = 14.sp,
                color = AppPalette.ink2)
            if (address.isDefault) {
                Text(
                    "默认",
                    Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color(0x1FD85A30))
                        .padding(horizontal = 7.dp, vertical = 2.dp),
                    color = AppPalette.red, fontSize = 10.sp, fontWeight = FontWeight.Bold,
                )
            }
            // clickable comes before the start padding, so the 12dp gap left of the label is also
            // part of the edit target.
            Text("编辑", modifier = Modifier.clickable { onEdit() }.padding(start = 12.dp),
                fontSize = 13.sp, color = AppPalette.ink3)
        }
        Text(address.fullAddress, Modifier.padding(top = 8.dp), fontSize = 13.sp, color = AppPalette.ink2)
        if (!address.isDefault) {
            // Here the top padding sits outside clickable, so the 8dp gap above the link belongs
            // to the card and triggers onClick.
            Text("设为默认", modifier = Modifier.padding(top = 8.dp).clickable { onSetDefault() },
                fontSize = 12.sp, color = AppPalette.ink3)
        }
    }
}

/**
 * Delete confirmation with a fixed title and a 删除 confirm button. Both the cancel button and a tap
 * outside call onDismiss. The caller decides what confirm does and must hide the dialog itself.
 */
@Composable
internal fun ConfirmDialog(
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("删除", color = AppPalette.red) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("取消", color = AppPalette.ink2) }
        },
        title = { Text("删除收货地址") },
        text = { Text(message) },
        containerColor = AppPalette.gxCard,
    )
}

/**
 * Labelled input with a placeholder hint and an optional error line. minLines is not passed to the
 * text field. Any value above 1 only raises its minimum height to 40dp, so 2 and 5 render alike.
 */
@Composable
private fun LabeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    minLines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
    error: String?,
) {
    Column(Modifier.padding(bottom = 14.dp)) {
        Text(label, fontSize = 12.sp, color = AppPalette.ink3)
        Box(
            Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppPalette.gxCard)
                .border(1.dp, if (error != null) AppPalette.red else AppPalette.divider, RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 12.dp),
        ) {
            if (value.isEmpty()) Text(hint, fontSize = 14.sp, color = AppPalette.ink4)
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().heightIn(min = if (minLines > 1) 40.dp else 0.dp),
                textStyle = TextStyle(color = AppPalette.ink, fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                cursorBrush = SolidColor(AppPalette.red),
            )
        }
        if (error != null) {
            Text(error, Modifier.padding(top = 4.dp), fontSize = 11.sp, color = AppPalette.red)
        }
    }
}

/**
 * Tab label whose selected state turns it red and bold and adds an 18 by 2 dp red underline below
 * it.
 */
@Composable
internal fun SelectableOption(text: String, selected: Boolean, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable { onClick() }) {
        Text(
            text,
            fontSize = 13.sp,
            color = if (selected) AppPalette.red else AppPalette.ink2,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
        if (selected) {
            Box(
                Modifier
                    .padding(top = 3.dp)
                    .size(18.dp, 2.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(AppPalette.red)
            )
        }
    }
}

/**
 * Full-width list row. The padding is inside clickable, so the 11dp above and below the text are
 * part of the tap target.
 */
@Composable
private fun ClickableText(text: String, onClick: () -> Unit) {
    Text(text, modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 11.dp),
        fontSize = 14.sp, color = AppPalette.ink)
}

/**
 * Joins the non-blank parts with spaces: province 浙江省, a blank city and district 鹿城区 give 浙江省 鹿城区.
 * With all three blank, the grey prompt is shown instead. The whole row is one tap target that
 * calls onClick.
 */
@Composable
internal fun RegionField(province: String, city: String, district: String, error: String?, onClick: () -> Unit) {
    val text = listOf(province, city, district).filter { it.isNotBlank() }.joinToString(" ")
    Column(Modifier.padding(bottom = 14.dp)) {
        Text("所在地区", fontSize = 12.sp, color = AppPalette.ink3)
        Row(
            Modifier
                .padding(top = 6.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(AppPalette.gxCard)
                .border(1.dp, if (error != null) AppPalette.red else AppPalette.divider, RoundedCornerShape(10.dp))
                .clickable { onClick() }
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                if (text.isBlank()) "点击选择 省 / 市 / 区县" else text,
                Modifier.weight(1f),
                fontSize = 14.sp,
                color = if (text.isBlank()) AppPalette.ink4 else AppPalette.ink,
            )
            Text("›", fontSize = 18.sp, color = AppPalette.ink4)
        }
        if (error != null) {
            Text(error, Modifier.padding(top = 4.dp), fontSize = 11.sp, color = AppPalette.red)
        }
    }
}

/**
 * Three-step picker. The list shows provinces until one is chosen, then that province's cities,
 * then the chosen city's districts. Tapping a district reports all three names through onPick.
 * Region data loads once each time the sheet enters composition, and until it arrives regions is
 * null and the list area shows a loading text. skipPartiallyExpanded opens the sheet at full
 * height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegionPickerSheet(
    onDismiss: () -> Unit,
    onPick: (String, String, String) -> Unit,
) {
    val ctx = LocalContext.current
    var regions by remember { mutableStateOf<List<RegionData.Province>?>(null) }
    var selProv by remember { mutableStateOf<RegionData.Province?>(null) }
    var selCity by remember { mutableStateOf<RegionData.City?>(null) }

    LaunchedEffect(Unit) {
        regions = RegionData.load(ctx)
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppPalette.surface,
    ) {
        Column(Modifier.fillMaxWidth().height(440.dp).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("选择所在地区", Modifier.weight(1f), fontSize = 16.sp, color = AppPalette.ink,
                    fontWeight = FontWeight.Bold, fontFamily = titleFontFamily)
                Text("✕", modifier = Modifier.clickable { onDismiss() }.padding(6.dp),
                    fontSize = 15.sp, color = AppPalette.ink3)
            }
            // The tab row mirrors the drill-down. Tapping the province tab clears both choices,
            // and tapping the city tab clears only the city, which returns the list to that level.
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                SelectableOption(selProv?.name ?: "请选择", selProv == null, onClick = {
                    selProv = null
                    selCity = null
                })
                // 选中的市不需要单独一级时不显示市这一栏
                if (selProv != null && !(selCity != null && RegionData.isPlaceholderCity(selCity!!.name))) {
                    SelectableOption(selCity?.name ?: "请选择", selProv != null && selCity == null,
                        onClick = { selCity = null })
                }
                if (selCity != null) {
                    // Once a city is chosen, the district level is current, so this tab is always
                    // highlighted and tapping it does nothing.
                    SelectableOption("请选择", true, onClick = { })
                }
            }
            Box(
                Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppPalette.divider)
            )
            val list = regions
            if (list == null) {
                Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text("加载中…", fontSize = 13.sp, color = AppPalette.ink3)
                }
            } else {
                LazyColumn(Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(vertical = 8.dp)) {
                    // Copying the delegated states into local vals lets the when branches
                    // smart-cast prov and city, and the item lambdas capture these vals.
                    val prov = selProv
                    val city = selCity
                    when {
                        prov == null -> items(list) { p -> ClickableText(p.name) { selProv = p } }
                        city == null -> items(prov.cities) { c -> ClickableText(c.name) { selCity = c } }
                        else -> items(city.districts) { d ->
                            ClickableText(d) { onPick(prov.name, city.name, d) }
                        }
                    }
                }
            }
            // An empty box that only adds space for the navigation bar under the list.
            Box(Modifier.navigationBarsPadding())
        }
    }
}

/**
 * Binds the shared top bar's back action to nav.back().
 */
@Composable
internal fun ScreenHeader(title: String, nav: NavActions) {
    TopBarWithBack(title, onBack = { nav.back() })
}

/**
 * Top bar with a 40dp back target on the left and the title filling the rest of the row.
 */
@Composable
fun TopBarWithBack(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable { onBack() },
            contentAlignment = Alignment.Center,
        ) {
            Text("‹", fontSize = 26.sp, color = AppPalette.ink)
        }
        Text(title, Modifier.weight(1f).padding(start = 4.dp), fontSize = 19.sp, color = AppPalette.ink,
            fontWeight = FontWeight.Bold, fontFamily = titleFontFamily)
    }
}

/** 左滑露出红色删除区。 */
@Composable
internal fun SwipeToDeleteItem(
    onDelete: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The reveal distance is 76dp converted to pixels for the current density; at density 2.0 that
    // is 152px. The red zone below is 68dp wide, so a fully revealed card uncovers it with 8dp to
    // spare.
    val maxOffset = with(LocalDensity.current) { 76.dp.toPx() }
    // dragOffset holds the finger position during a drag and is 0 otherwise; revealed holds the
    // resting state between drags.
    var dragOffset by remember { mutableFloatStateOf(0f) }
    var revealed by remember { mutableStateOf(false) }
    val target = if (revealed) -maxOffset else 0f
    // While dragOffset is non-zero, the animation chases the finger. When a drag ends, dragOffset
    // returns to 0 and the card animates to the resting target. The drag handler starts from the
    // current resting position and clamps each step between -maxOffset and 0. On release it
    // reveals only past half the distance: at 152px, stopping at -80px reveals and stopping at
    // -70px snaps back.
    val offset by animateFloatAsState(if (dragOffset != 0f) dragOffset else target, label = "swipe")

    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        // 红色删除区固定在右侧背后
        Box(Modifier.matchParentSize(), contentAlignment = Alignment.CenterEnd) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(68.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppPalette.red)
                    .clickable {
                        // Collapses the card before calling onDelete, so the row is back at rest
                        // whether or not the caller removes it.
                        revealed = false
                        onDelete()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text("删除", fontSize = 13.sp, color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
        // 上层可滑动卡片
        Box(
            Modifier
                .offset { IntOffset(offset.roundToInt(), 0) }
                .draggable(
                    state = rememberDraggableState { delta ->
                        dragOffset = (dragOffset + delta).coerceIn(-maxOffset, 0f)
                    },
                    orientation = Orientation.Horizontal,
                    onDragStarted = { dragOffset = if (revealed) -maxOffset else 0f },
                    onDragStopped = {
                        revealed = dragOffset < -maxOffset / 2
                        dragOffset = 0f
                    },
                ),
        ) {
            content()
            // 已展开时点击卡片收起
            if (revealed) {
                // While revealed, a transparent overlay covers the content and takes the tap.
                // Tapping the card then closes it instead of reaching the content's own click
                // handlers.
                Box(Modifier.matchParentSize().clickable { revealed = false })
            }
        }
    }
}
