/*
 * Suspend repository extension that fetches a mall order's detail by id through shopApi.
 */
package com.telriza.app.luopanapi

internal suspend fun LuopanRepository.mallOrderDetail(id: Int) = shopApi.orderDetail(id)
