/*
 * Deletes the building with the given id through the main repository API.
 */
package com.telriza.app.luopanapi

suspend fun buildingDeleteCoroutine(repository: LuopanRepository, id: Long) = repository.api.deleteBuilding(id)
