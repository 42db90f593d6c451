/*
 * Fetches membership status from api and returns the MembershipDto unwrapped.
 */
package com.telriza.app.luopanapi

suspend fun LuopanRepository.membershipStatus(): MembershipDto =
    api.getMembershipStatus()
