/*
 * Suspends and forwards the nullable type to repository.api.listMembershipOrders, returning its
 * Result.
 */
package com.telriza.app.luopanapi

suspend fun MembershipOrdersSuspend(
    repository: LuopanRepository,
    type: String?
): Result<List<MemberOrderDto>?> = repository.api.listMembershipOrders(type)
