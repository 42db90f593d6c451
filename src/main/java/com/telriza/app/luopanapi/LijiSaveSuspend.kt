/*
 * Stores a building's liji state by passing buildingId and state unchanged.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.lijiSave(buildingId: Long, state: String) =
    api.setBuildingLiji(buildingId, state)
