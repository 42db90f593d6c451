/*
 * Names a category and lists its sub-category strings; subs defaults to an empty list.
 */
package com.telriza.app.luopanapi

data class CategoryDto(
    val name: String = "",
    val subs: List<String> = emptyList(),
)
