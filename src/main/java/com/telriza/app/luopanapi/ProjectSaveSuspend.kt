package com.telriza.app.luopanapi

/**
 * id, name, note, lat and lon may be null; category and subCategory may not.
 */
suspend fun LuopanRepository.projectSave(
    id: Long?,
    category: String,
    subCategory: String,
    name: String?,
    note: String?,
    lat: Double?,
    lon: Double?
) = api.saveProject(id, category, subCategory, name, note, lat, lon)
