/*
 * Sends a subcategory name and its parent category to api and suspends until it returns.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.subcategoryAdd(category: String, name: String) =
    api.addSubcategory(category, name)
