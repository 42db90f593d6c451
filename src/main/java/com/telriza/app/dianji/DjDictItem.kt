/*
 * Holds one dictionary entry; every field defaults to empty or zero when left out.
 */
package com.telriza.app.dianji

data class DjDictItem(val word: String = "", val reading: String = "", val pinyin: String = "", val note: String = "", val scope: Int = 0)
