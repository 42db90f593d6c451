package com.telriza.app.luopanapi

/**
 * Without arguments, index defaults to 0 and name to empty.
 */
data class PaipanDlrNamed(val index: Int = 0, val name: String = "")
