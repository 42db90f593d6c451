/*
 * Gson model for one media entry, with every field defaulting to zero or empty.
 */
package com.telriza.app.help

data class HelpMediaDto(
	val id: Long = 0,
	val w: Int = 0,
	val h: Int = 0,
	val thumb: String = "",
	val mid: String = "",
	val orig: String = "",
	val caption: String = "",
)
