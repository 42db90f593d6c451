/*
 * Sets address id as the default through shopApi, returned as a Result by safeCall.
 */
package com.telriza.app.luopanapi

internal suspend fun LuopanRepository.mallAddressDefault(id: Int): Result<Unit?> = safeCall { shopApi.setDefaultAddress(id) }
