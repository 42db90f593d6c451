/*
 * Holds one readable item: segment index and id, an IntRange and its text.
 */
package com.telriza.app.dianji

data class DjSpeakItem(val segIndex: Int, val segId: String, val range: IntRange, val text: String)
// 一条可朗读的内容
