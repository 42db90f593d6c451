/*
 * Invoking an instance, inside a coroutine, calls the repository api's getMembershipConfig.
 */
package com.telriza.app.luopanapi

/** 会员配置请求。 */
class MembershipConfigRequest(
    private val repo: LuopanRepository,
) {
    suspend operator fun invoke() = repo.api.getMembershipConfig()
}
