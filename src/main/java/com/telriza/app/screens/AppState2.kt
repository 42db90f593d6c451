/*
 * Plain mutable fields shared by every screen that reads this object: the scene, the saved-view
 * flag, the outdoor and indoor forms and results, the indoor room and the home tab index, with no
 * synchronization.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.IndoorForm
import com.telriza.app.liqi.IndoorResult
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.liqi.OutdoorForm
import com.telriza.app.liqi.OutdoorResult

// ── 轻量跨屏状态 ────────────────────────
object AppState {
    /** 排盘场景，默认 SHUI（水法） */
    var scene: LiqiScene = LiqiScene.SHUI

    /** 是否在查看已保存的结果 */
    var viewingSaved: Boolean = false

    /** 户外排盘结果 */
    var outdoorResult: OutdoorResult? = null

    /** 户外排盘表单 */
    var form: OutdoorForm? = null

    /** 室内排盘结果 */
    var indoorResult: IndoorResult? = null
    /**
     * Indoor form, kept alongside `indoorResult`.
     */
    var indoorForm: IndoorForm? = null
    /**
     * Empty string, not null, when no room is set.
     */
    var indoorRoom: String = ""

    /** 首页底栏当前选中的页签 */
    var homeTab: Int = 0
}
