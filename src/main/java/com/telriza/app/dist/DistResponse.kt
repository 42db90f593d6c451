/*
 * The envelope of every Dist/ reply: code, msg and the typed data. The PHP back end answers 1 for
 * success, the replacement server 200; both count as success.
 */
package com.telriza.app.dist

data class DistResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
) {
    val isSuccess: Boolean get() = code == 200 || code == 1

    // The server's text for a failed reply; empty when it sent none.
    val displayMessage: String get() = msg.orEmpty()
}
