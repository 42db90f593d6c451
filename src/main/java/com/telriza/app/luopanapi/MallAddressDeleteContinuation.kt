/*
 * Deletes address id through shopApi, with the outcome wrapped by safeCall into a Result.
 */
package com.telriza.app.luopanapi

internal suspend fun LuopanRepository.mallAddressDelete(id: Int): Result<Unit?> = safeCall { shopApi.deleteAddress(id) }
