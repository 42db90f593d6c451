/*
 * Suspending shortcut asking the API to claim a membership trial and returning its reply.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.membershipTrialClaim() = getApi().claimMembershipTrial()
