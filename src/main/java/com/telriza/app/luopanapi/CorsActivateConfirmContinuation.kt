/*
 * Holds an account id; invoking it confirms CORS activation for that account through the
 * repository's api.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.corsActivateConfirm(accountId)
class CorsActivateConfirmContinuation(
    private val repository: LuopanRepository,
    private val accountId: Long,
) {
    suspend operator fun invoke() = repository.api.confirmCorsActivation(accountId)
}
