package app.cors

/**
 * What to do when a linked receiver gets no corrections: restore the user's CORS account, offer to
 * buy one, or nothing (an account is already filled in, or the account lookup failed).
 */
object CorsDecider {
    sealed interface CorsDecision {
        val key: String
        data object Skip : CorsDecision { override val key = "skip" }
        data object Buy : CorsDecision { override val key = "buy" }
        data object Restore : CorsDecision { override val key = "restore" }
    }

    /** [expireAt]: the account's expiry ("yyyy-MM-dd HH:mm:ss"), null before activation. */
    fun decide(corsFilled: Boolean, hasAccount: Boolean, expireAt: String?, nowMillis: Long, licenseFetchFailed: Boolean): CorsDecision {
        if (corsFilled || licenseFetchFailed) return CorsDecision.Skip
        if (!hasAccount) return CorsDecision.Buy
        val end = expireAt?.takeIf { it.isNotBlank() }?.let { CorsUtils.parseTimeMillis(it) }
        return if (end == null || end > nowMillis) CorsDecision.Restore else CorsDecision.Buy
    }
}
