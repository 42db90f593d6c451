/*
 * Claims the membership trial through api and returns the resulting MembershipDto.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.membershipTrialClaim(): MembershipDto =
    api.claimMembershipTrial()
