package com.telriza.app.luopanapi

/** 会员信息。 */
internal suspend fun LuopanRepository.memberInfo() = api.memberInfo()
