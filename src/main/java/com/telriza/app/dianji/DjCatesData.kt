package com.telriza.app.dianji

/**
 * 分类列表响应包装。
 */
data class DjCatesData(val list: List<DjCate> = emptyList())
