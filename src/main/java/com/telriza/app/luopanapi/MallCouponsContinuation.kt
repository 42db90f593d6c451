/*
 * Suspending repository extension that returns shopApi.coupons() directly, without processing.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallCoupons() = shopApi.coupons()
