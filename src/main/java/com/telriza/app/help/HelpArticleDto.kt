/*
 * Gson model of one help article. Every field has a default, so absent JSON keys keep those
 * defaults.
 */
package com.telriza.app.help

data class HelpArticleDto(
	val id: Long = 0,
	val title: String = "",
	val content: String = "",
	val blocks: List<HelpBlockDto> = emptyList(),
	val media: List<HelpMediaDto> = emptyList(),
	@com.google.gson.annotations.SerializedName("published_at") val publishedAt: String = "",
)
