/*
 * Deletes one shop order by id, delegating straight to shopApi.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.mallOrderDelete(id: Int): QuestionDeleteRespDto = shopApi.deleteOrder(id)
