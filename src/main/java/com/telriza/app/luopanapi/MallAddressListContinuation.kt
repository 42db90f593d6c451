/*
 * Fetches the address list from shopApi, wrapped by safeCall into a Result of addresses.
 */
package com.telriza.app.luopanapi

internal suspend fun LuopanRepository.mallAddressList(): Result<List<Address>> = safeCall { shopApi.getAddressList() }
