/*
 * Holds the chart record opened last; only openPaipan sets it.
 */
package com.telriza.app.luopanapi

/** 当前打开的排盘记录：列表点开时记下，排盘详情页读取。 */
object LuopanAlertHelper {
    @Volatile
    var current: PaipanDto? = null
        private set

    @JvmStatic
    fun openPaipan(item: PaipanDto) {
        current = item
    }
}
