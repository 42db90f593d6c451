package com.telriza.app.help

// 帮助正文块，默认类型为 "txt"
data class HelpBlockDto(val t: String = "txt", val v: String? = null, val i: Int = 0)
