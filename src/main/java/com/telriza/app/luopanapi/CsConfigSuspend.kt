/*
 * Reads the support config from shopApi rather than api, returned unwrapped.
 */
package com.telriza.app.luopanapi

import com.telriza.app.shop.ShopApi

suspend fun LuopanRepository.csConfig(): ShopApi.SupportConfigDto =
    shopApi.getSupportConfig()
