/*
 * Immutable record that Gson fills from JSON; @SerializedName maps snake_case keys like zhu_zi and
 * target_scene onto camelCase properties. Because every parameter has a default, absent keys leave
 * strings empty and sort at 0.
 */
package com.telriza.app.liqi

import com.google.gson.annotations.SerializedName

data class SanliaoHit(
    val kjmc: String = "",
    val mbjx: String = "",
    val mbjg: String = "",
    val zhu: String = "",
    @SerializedName("zhu_zi") val zhuZi: String = "",
    @SerializedName("target_scene") val targetScene: String = "",
    @SerializedName("target_type") val targetType: String = "",
    @SerializedName("target_zi") val targetZi: String = "",
    val sort: Int = 0,
)
