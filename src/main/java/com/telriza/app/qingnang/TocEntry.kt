/*
 * Plain value holder pairing an integer level and offset with a title string.
 */
package com.telriza.app.qingnang

data class TocEntry(val level: Int, val title: String, val offset: Int)
