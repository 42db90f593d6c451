/*
 * Holds one of four click actions in a single class: each constructor fixes kind and stores its
 * arguments in five untyped slots plus state, and invoke casts the slots back according to kind.
 * Kind 0 validates invoice form fields and hands an InvoiceInfo to a callback. Kind 1 forwards to
 * loadOrders. Kind 2 builds a per-building snapshot of orientation records and shares it, or
 * shares plain text when there is no building. Any other kind asks for delete confirmation through
 * a callback. Each slot means something different per constructor, so every cast in invoke must
 * match that constructor's assignments.
 */
package com.telriza.app.shop

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.H5Group
import com.telriza.app.luopanapi.H5Item
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.luopanapi.SnapSummary
import com.telriza.app.share.H5Share
import com.telriza.app.screens.ConfirmLaunchRunnable
import com.telriza.app.screens.DeviceTimeComparator
import com.telriza.app.screens.isIndoor
import com.telriza.app.screens.isSpecial
import com.telriza.app.screens.parentType
import compass.CompassSettings
import fangwei.Fangwei12120
import fangwei.PlateFormat
import app.tables.PlateKind
import kotlinx.coroutines.CoroutineScope

/**
 * 无参点击回调，按 kind 分流：
 * 0 校验并提交发票信息；1 调用 loadOrders；2 分享建筑的坐向记录（无建筑时分享文本）；3 弹出删除方位记录的确认。
 */
class ShopActionRunnable : () -> Unit {
    /**
     * Untyped slots reused by all four constructors with different meanings; only the constructor
     * that set kind tells what each one holds.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?
    val quaternary: Any?
    val quinary: Any?
    val state: MutableState<Any?>
    /**
     * Selects the branch in invoke: 0 to 2 are matched explicitly, and every other value,
     * including 3, takes the delete branch.
     */
    val kind: Int

    /** kind 0：校验并提交发票信息。 */
    constructor(
        context: Context,
        onSubmit: (InvoiceInfo) -> Unit,
        name: MutableState<Any?>,
        type: MutableState<Any?>,
        taxNo: MutableState<Any?>,
        extra: MutableState<Any?>,
    ) {
        kind = 0
        primary = context
        secondary = onSubmit
        state = name
        tertiary = type
        quaternary = taxNo
        quinary = extra
    }

    /** kind 1：调用 loadOrders。 */
    constructor(
        scope: X4.c_2,
        repo: LuopanRepository,
        listState: E0.s_2<*>,
        height: E0.s_2<*>,
        orders: MutableState<Any?>,
        value: MutableState<Any?>,
    ) {
        // Slot order differs from parameter order here: listState and height go to quaternary and
        // quinary, and value goes to tertiary, matching the casts in the kind 1 branch.
        kind = 1
        primary = scope
        secondary = repo
        quaternary = listState
        quinary = height
        state = orders
        tertiary = value
    }

    /** kind 2：分享建筑记录。 */
    constructor(
        building: BuildingDto?,
        context: Context,
        text: String,
        agree: MutableState<Any?>,
        scope: CoroutineScope,
        repo: LuopanRepository,
    ) {
        kind = 2
        secondary = building
        primary = context
        tertiary = text
        state = agree
        quaternary = scope
        quinary = repo
    }

    /** kind 3：确认删除方位记录。 */
    constructor(
        onDeleted: (String, String, () -> Unit) -> Unit,
        rec: RecordDto,
        scope: CoroutineScope,
        repo: LuopanRepository,
        refresh: MutableState<Any?>,
        dto: MutableIntState,
    ) {
        // Refresh is kept in state because the delete branch passes state to ConfirmLaunchRunnable
        // along with the record and the int state.
        kind = 3
        primary = onDeleted
        secondary = rec
        tertiary = scope
        quaternary = repo
        state = refresh
        quinary = dto
    }

    /**
     * Function-type casts are unchecked because their generic parameters are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // st is the constructor's state slot: the name field for kind 0, orders for 1, the agree
        // flag for 2 and refresh for 3.
        val st = state
        when (kind) {
            0 -> {
                // The name is trimmed before the emptiness check, so a name of only spaces counts
                // as missing.
                val text = (st.value as String).trim()
                val type = tertiary as MutableState<*>
                val context = primary as Context
                if (text.isEmpty()) {
                    // When type is 2 the toast asks for the full company name, otherwise for a
                    // personal name.
                    ComposeHelpers.showToast(context, if ((type.value as Number).toInt() == 2) "请填写公司全称" else "请填写姓名")
                } else {
                    val taxNo = quaternary as MutableState<*>
                    // Only type 2 requires a tax number, and isBlank rejects whitespace-only
                    // input; type 1 with an empty tax number goes straight to submission.
                    if ((type.value as Number).toInt() == 2 && (taxNo.value as String).isBlank()) {
                        ComposeHelpers.showToast(context, "企业发票须填税号")
                    } else {
                        (secondary as (InvoiceInfo) -> Unit)(
                            InvoiceInfo(
                                text,
                                (type.value as Number).toInt(),
                                (taxNo.value as String).trim(),
                                ((quinary as MutableState<*>).value as String).trim(),
                            )
                        )
                    }
                }
            }
            // Slots are cast back in the order the kind 1 constructor stored them, with st as
            // orders and tertiary as value.
            1 -> loadOrders(
                primary as X4.c_2, secondary as LuopanRepository, quaternary as E0.s_2<*>, quinary as E0.s_2<*>, st,
                tertiary as MutableState<Any?>,
            )
            2 -> {
                // The agree flag is cleared first, so it resets even if the share later fails or
                // the chooser cannot start.
                st.value = false
                val defaultName = tertiary as String
                val d = secondary as BuildingDto?
                val ctx = primary as Context
                if (d != null) {
                    // The share key is the building id prefixed with b, e.g. id 42 gives b42.
                    val buildingLabel = "b${d.id}"
                    val device = CurrentSelection.getCurrentName()
                    // Null records count as an empty list, which produces the single placeholder
                    // group below.
                    val recs = d.records ?: emptyList()
                    // Special records become group headers in DeviceTimeComparator order; others
                    // excludes both special and indoor records and is attached to headers later.
                    val specials = recs.filter { r -> isSpecial(r.type) }
                        .sortedWith(DeviceTimeComparator())
                    val others = recs.filter { r -> !isSpecial(r.type) && !isIndoor(r.type) }
                    var bName = d.name.trim()
                    // A blank name, or one equal to the category, is replaced by the current
                    // selection name followed directly by the category.
                    if (bName.isBlank() || bName == d.category) bName = device + d.category
                    val snapGroups = ArrayList<H5Group>()
                    // With no special records the snapshot still carries one text-only group
                    // rather than no groups.
                    if (specials.isEmpty()) snapGroups.add(H5Group(v = "该建筑暂无坐向记录"))
                    else for (sp in specials) {
                        val items = ArrayList<H5Item>()
                        // Null and blank mountain both become an empty string, so the orientation
                        // item is added only for a non-blank value.
                        val mount = sp.mountain?.let { it.ifBlank { null } ?: "" } ?: ""
                        if (mount.isNotBlank()) items += H5Item(k = "坐向", v = mount)
                        // Degrees show one decimal, e.g. 123.46 becomes 123.5°.
                        sp.luopanDeg?.let { items += H5Item(k = "罗盘度数", v = "%.1f°".format(it)) }
                        // A child joins every header whose type equals the child's parentType.
                        val children = others.filter { parentType(it.type) == sp.type }
                        for (o in children) {
                            // The plate kind is parsed from the record's type string;
                            // orientation-plate records and records without degrees skip plate
                            // formatting.
                            val oc = Fangwei12120.parseFangweiPlate(o.type)
                            val deg = o.luopanDeg
                            // plateOf also reads the fangweiFenjin120 setting, so the same degree
                            // can format differently when that setting changes.
                            val pp = if (oc != PlateKind.ZUOXIANG && deg != null) {
                                val plate = Fangwei12120.plateOf(oc, CompassSettings.fangweiFenjin120())
                                Pair(PlateFormat.formatLabel(plate, deg), PlateFormat.formatDetail(plate, deg))
                            } else null
                            // The plate label wins over the non-blank mountain; null parts are
                            // dropped and the rest joined, e.g. label L, 12.0° and detail D give
                            // "L · 12.0° · D".
                            val detail = listOfNotNull(pp?.first ?: o.mountain?.ifBlank { null }, o.luopanDeg?.let { "%.1f°".format(it) }, pp?.second).joinToString(" · ")
                            // The sub text keeps only the part of the type before the first @.
                            items += H5Item(v = detail, sub = o.type.substringBefore("@"))
                        }
                        // The group value prefers the mountain and falls back to the header type;
                        // sub counts every matched child.
                        snapGroups += H5Group(k = "坐向 · ${sp.type}", v = if (mount.isNotBlank()) mount else sp.type, sub = "${children.size} 方位", items = items)
                    }
                    val extra = "${d.category} · 中观罗盘案例"
                    val snap = SnapSummary(subject = bName, device = extra, range = null, groups = snapGroups)
                    // Sharing is delegated with the kind string "building" and the building label
                    // as key; defaultName is passed through unchanged.
                    H5Share.shareSnapshot(ctx, quaternary as CoroutineScope, quinary as LuopanRepository, "building", buildingLabel, defaultName, snap)
                } else {
                    // Without a building, only a plain text intent is sent, combining the current
                    // selection name with defaultName.
                    val device = CurrentSelection.getCurrentName()
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "【中观罗盘】$device · $defaultName")
                    // runCatching swallows any failure to start the chooser, such as no matching
                    // activity, so the click does not crash.
                    runCatching { ctx.startActivity(Intent.createChooser(intent, "分享给好友")) }
                }
            }
            else -> {
                // Kind 3 and any unknown kind land here, so secondary must hold a RecordDto.
                val rec = secondary as RecordDto
                // The record type without its @ suffix is passed to the callback with the message
                // and a ConfirmLaunchRunnable built from scope, repo, the record, the int state
                // and refresh.
                val toDelete = run { val t = rec.type; t.substringBefore("@") }
                (primary as (String, String, () -> Unit) -> Unit)(
                    toDelete, "该条方位记录将被删除。", ConfirmLaunchRunnable(tertiary as CoroutineScope, quaternary as LuopanRepository, rec, quinary as MutableIntState, st),
                )
            }
        }
    }
}
