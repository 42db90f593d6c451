package com.telriza.app.luopanapi

/**
 * 新增子类。
 */
suspend fun LuopanRepository.subcategoryAdd(category: String, name: String) =
    api.addSubcategory(category, name)
