/*
 * Holds balance status, which defaults to inactive, zero days and no expiry time.
 */
package com.telriza.app.member

data class MCorsBal(
    val active: Boolean = false,
    val balanceDays: Int = 0,
    val expiresAt: String? = null,
)
