package com.telriza.app.bazhai

/** Response envelope of the Bazhai call. content holds the encrypted result. */
data class BazhaiEnvelope(
    val code: Int = 0,
    val content: String? = null,
    val error: String? = null
)
