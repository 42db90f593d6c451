/*
 * Lists messages through api, returning them wrapped in ApiResult.
 */
package com.telriza.app.luopanapi

import app.data.ApiResult

suspend fun LuopanRepository.messageList(): ApiResult<MessageListDto> =
    api.listMessages()
