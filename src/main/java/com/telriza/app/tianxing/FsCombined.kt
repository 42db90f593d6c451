/*
 * Pairs a lucky string and a note string, both defaulting to empty.
 */
package com.telriza.app.tianxing

data class FsCombined(val lucky: String = "", val note: String = "")
