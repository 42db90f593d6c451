package app.cors

/**
 * What to do when the caster refuses the filled account (login 401): switch to the user's own valid
 * account, offer to buy one, or leave it (a purchase is running).
 */
object CorsAuthRules {
    sealed interface Outcome {
        val key: String
        data object Reconnect : Outcome { override val key = "reconnect" }
        data object BuyCors : Outcome { override val key = "buy" }
        data object Ignore : Outcome { override val key = "ignore" }
    }

    /**
     * [someoneElse]: the user has an account other than the refused one; [expireTimeMillis] is that
     * account's expiry ("yyyy-MM-dd HH:mm:ss", null before activation).
     */
    fun decide(buying: Boolean, someoneElse: Boolean, expireTimeMillis: String?, nowMillis: Long, expired: Boolean): Outcome {
        if (buying) return Outcome.Ignore
        val end = expireTimeMillis?.takeIf { it.isNotBlank() }?.let { CorsUtils.parseTimeMillis(it) }
        val valid = !expired && (end == null || end > nowMillis)
        return if (someoneElse && valid) Outcome.Reconnect else Outcome.BuyCors
    }
}
