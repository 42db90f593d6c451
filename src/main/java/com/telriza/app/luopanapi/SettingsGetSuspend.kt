/*
 * Loads the settings payload from the main API in one suspend call and returns the unchecked
 * Retrofit Response.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

class SettingsGetSuspend internal constructor(
    private val repository: LuopanRepository,
) {
    suspend operator fun invoke(): Response<SettingsPayloadDto> = repository.api.getSettings()
}
