package com.telriza.app.dianji

/** 标记按钮当前态。 */
data class DjMarkToggleData(
    val marked: Boolean = false,
    val mark: DjMark? = null
)
