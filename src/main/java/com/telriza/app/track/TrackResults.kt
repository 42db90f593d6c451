/*
 * Builds the string params for method/result events: a success drops the reason, and any other
 * result gets its reason with whitespace collapsed and cut to 64 code points.
 */
package com.telriza.app.track

object TrackResults {
    const val SUCCESS = "success"
    const val FAIL = "fail"
    const val CANCEL = "cancel"
    const val WECHAT = "wechat"
    const val SMS = "sms"

    fun reasonOrCode(code: Int, reason: String?): String {
        // A null or blank reason becomes, for example, "code=500".
        return if (reason.isNullOrBlank()) "code=$code" else reason
    }

    const val REASON_MAX = 64

    fun buildEventParams(
        method: String,
        result: String,
        reason: String?,
    ): Map<String, String> {
        val safeReason = if (result == SUCCESS) {
            ""
        } else {
            val collapsed = (reason ?: "").replace(Regex("\\s+"), " ").trim()
            if (collapsed.codePointCount(0, collapsed.length) > REASON_MAX) {
                // Cutting by code points keeps surrogate pairs whole.
                collapsed.substring(0, collapsed.offsetByCodePoints(0, REASON_MAX))
            } else {
                collapsed
            }
        }
        return mapOf("method" to method, "result" to result, "reason" to safeReason)
    }
}
