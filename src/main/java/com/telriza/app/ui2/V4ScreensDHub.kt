/*
 * The d_hub (场景中心) file facade as the decompiled callers of com.telriza.app.ui2.V4ScreensDHubKt
 * name it: the static ints R8 left behind, the small state helpers and the label rules of the
 * 屋向/方位 records.
 */
@file:JvmName("V4ScreensDHubKt")

package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto

@JvmField var DEFAULT_SPACING: Int = 0
@JvmField var INIT_FLAG: Int = 0
@JvmField var zero: Int = 0
@JvmField var flags: Int = 0

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun setBoolState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun unwrapBoolState(state: MutableState<Boolean>): Boolean = state.value
fun isChecked(state: MutableState<Boolean>): Boolean = state.value
fun isEditMode(state: MutableState<Boolean>): Boolean = state.value

/** A building shows its name, or its category while it has none. */
fun resolveDisplayName(building: BuildingDto): String = building.name.ifBlank { building.category }

/** Orders facings as the catalogue lists them (屋向 first); a custom facing sorts after them. */
fun classifyXiang(name: String?): Int {
    val key = name.orEmpty().substringBefore("@")
    val i = XiangCatalog.builtinXiang.indexOf(key)
    return if (i >= 0) i else XiangCatalog.builtinXiang.size
}

/** The direction names (来水 … 入首龙) that can be added under a facing; 墓向 and 碑向 are yin. */
fun flattenSittingNames(xiangLabel: String): List<String> {
    val isYin = xiangLabel == "墓向" || xiangLabel == "碑向"
    return XiangCatalog.buildDirectionGroups(isYin).flatMap { it.second }
}

/** The point name a 方位 record stands for: its label without the "内·" prefix of indoor points. */
fun pointNameFrom(label: String): String = label.removePrefix("内·")
