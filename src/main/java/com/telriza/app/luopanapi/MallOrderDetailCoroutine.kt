/*
 * Fetches one shop order's detail by id, delegating directly to shopApi.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallOrderDetail(id: Int): MallOrderDetailRespDto = shopApi.getOrderDetail(id)
