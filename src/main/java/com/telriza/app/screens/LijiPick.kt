/*
 * Immutable description of a picked item: b64 string, width, height, page count, PDF flag.
 */
package com.telriza.app.screens

internal data class LijiPick(val b64: String, val w: Int, val h: Int, val pageCount: Int, val isPdf: Boolean)
