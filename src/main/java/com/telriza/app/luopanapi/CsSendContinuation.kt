package com.telriza.app.luopanapi

// csSend：通过商城接口提交客服消息
suspend fun LuopanRepository.csSend(content: String) =
    shopApi.sendSupportMessage(content, "罗盘商城")
