/*
 * The d_hub (场景中心) file facade as the decompiled callers of com.telriza.app.screens.V4ScreensDHubKt
 * name it: the static ints R8 left behind, the small state helpers and the label rules of the
 * 屋向/方位 records, which the ui2 facade holds.
 */
@file:JvmName("V4ScreensDHubKt")

package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto

@JvmField var defaultIndex: Int = 0
@JvmField var initFlag: Int = 0
@JvmField var DEFAULT_INT: Int = 0
@JvmField var ZERO: Int = 0
@JvmField var NONE: Int = 0
@JvmField var flags: Int = 0
@JvmField var stableMarker: Int = 0
@JvmField var marker: Int = 0

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun writeFlagState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value
fun readBoolean2(state: MutableState<Boolean>): Boolean = state.value

fun resolveDisplayName(building: BuildingDto): String = com.telriza.app.ui2.resolveDisplayName(building)

/** Record types sort as the facing catalogue lists them. */
fun classifyHouseFacing(type: String?): Int = com.telriza.app.ui2.classifyXiang(type)

fun flattenPeaks(xiangLabel: String): List<String> = com.telriza.app.ui2.flattenSittingNames(xiangLabel)

/** The direction a "kind@label" record names: its kind. */
fun toDirectionName(type: String): String = type.substringBefore("@")
