/*
 * Gson model for one help list entry, with snake_case keys mapped to camelCase fields.
 */
package com.telriza.app.help

data class HelpItemDto(
	val id: Long = 0,
	val title: String = "",
	@com.google.gson.annotations.SerializedName("cover_url") val coverUrl: String = "",
	@com.google.gson.annotations.SerializedName("published_at") val publishedAt: String = "",
)
