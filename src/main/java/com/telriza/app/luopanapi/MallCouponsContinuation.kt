/*
 * Suspending repository extension that returns shopApi.getCoupons() directly, without processing.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallCoupons() = shopApi.getCoupons()
