/*
 * Suspending repository shortcut that returns the result of api's getShopText directly.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.shopText() = api.getShopText()
