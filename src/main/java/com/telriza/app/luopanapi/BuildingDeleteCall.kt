package com.telriza.app.luopanapi

/**
 * Deletes through repository.api with a Long id; nothing checks first that it exists.
 */
suspend fun buildingDelete(repository: LuopanRepository, id: Long) = repository.api.deleteBuilding(id)
