package com.telriza.app.luopanapi

/** 查询新手引导奖励状态。 */
suspend fun LuopanRepository.onboardingRewardStatus() = api.getOnboardingRewardStatus()
