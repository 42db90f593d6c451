/*
 * Category tree node; sons nests child categories to any depth.
 */
package com.telriza.app.dianji

data class DjCate(val id: Int = 0, val name: String = "", val sons: List<DjCate> = emptyList())
