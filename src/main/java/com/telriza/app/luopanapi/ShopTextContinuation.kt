/*
 * Suspending extension that returns api.getShopText() directly, so it must be called from a
 * coroutine.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.shopText() = api.getShopText()
