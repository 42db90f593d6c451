package com.telriza.app.luopanapi

/** 领取新手引导奖励。 */
suspend fun LuopanRepository.onboardingRewardClaim() = api.claimOnboardingReward()
