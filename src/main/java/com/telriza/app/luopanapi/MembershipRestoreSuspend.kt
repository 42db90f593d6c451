/*
 * Suspends and returns repository.api.restoreMembership's Result, taking no arguments beyond the
 * repository.
 */
package com.telriza.app.luopanapi

suspend fun MembershipRestoreSuspend(
    repository: LuopanRepository
): Result<MembershipDto?> = repository.api.restoreMembership()
