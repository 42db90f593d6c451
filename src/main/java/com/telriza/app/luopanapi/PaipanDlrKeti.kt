package com.telriza.app.luopanapi

/**
 * All four strings default to empty, allowing construction with no arguments.
 */
data class PaipanDlrKeti(val key: String = "", val keming: String = "", val source: String = "", val text: String = "")
