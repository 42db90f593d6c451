/*
 * Wraps a possibly null server response together with a fallback error text.
 */
package com.telriza.app.dist

data class DistCall<T>(
    private val resp: DistResponse<T>?,
    private val networkError: Boolean,
    private val error: String
) {
    val data: T? get() = resp?.data

    val isSuccess: Boolean
        get() = resp?.isSuccess == true

    val ok: Boolean get() = isSuccess

    /**
     * A missing or blank displayMessage falls back to error.
     */
    val errorMessage: String
        get() = resp?.displayMessage?.takeIf { it.isNotBlank() }
            ?: error
}
