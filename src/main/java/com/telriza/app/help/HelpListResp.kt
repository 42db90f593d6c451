/*
 * Gson model for one page of help entries and its has_more flag.
 */
package com.telriza.app.help

data class HelpListResp(
	val items: List<HelpItemDto> = emptyList(),
	val page: Int = 1,
	@com.google.gson.annotations.SerializedName("has_more") val hasMore: Boolean = false,
)
