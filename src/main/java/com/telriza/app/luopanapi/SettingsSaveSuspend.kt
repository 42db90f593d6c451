/*
 * Sends the settings data string unchanged to the main API's save call and returns its Retrofit
 * Response.
 */
package com.telriza.app.luopanapi

import retrofit2.Response

class SettingsSaveSuspend internal constructor(
    private val repository: LuopanRepository,
    private val data: String,
) {
    suspend operator fun invoke(): Response<OkResponse> = repository.api.saveSettings(data)
}
