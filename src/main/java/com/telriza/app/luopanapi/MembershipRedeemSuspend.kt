/*
 * Suspends and forwards the nullable code to repository.api.redeemMembership, returning its
 * Result.
 */
package com.telriza.app.luopanapi

suspend fun MembershipRedeemSuspend(
    repository: LuopanRepository,
    code: String?
): Result<MembershipDto?> = repository.api.redeemMembership(code)
