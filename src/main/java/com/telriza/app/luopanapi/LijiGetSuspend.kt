/*
 * Fetches a building's liji state by passing buildingId straight to the api.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.lijiGet(buildingId: Long) = api.getBuildingLiji(buildingId)
