/*
 * Process-wide singleton of mutable form fields with defaults, which any screen may read or
 * overwrite. The object itself never resets or synchronizes them.
 */
package com.telriza.app.ui2

/**
 * 各界面之间共享的表单状态。
 */
object FormStateHolder {
    var preLinkId: Long = 0L
    var zhushiRoomId: Long = 0L
    var addKind: String = "坐向"
    var addType: String = "门向"
    var zuoDeg: Double = 0.0
    var prefillDeg: Float? = null
    var saveLat: Double? = null
    var saveLon: Double? = null
    var saveKind: String = "坐向"
    var zuoLabel: String = "子山午向"
    var xiangLabel: String = "屋向"
    var fangDirectSave: Boolean = false
}
