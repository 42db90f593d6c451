package com.telriza.app.luopanapi

/**
 * All three strings default to empty when built without arguments.
 */
data class PaipanDlrKe(val shang: String = "", val xia: String = "", val jiang: String = "")
