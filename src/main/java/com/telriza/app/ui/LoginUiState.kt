/*
 * Immutable snapshot of the login screen's progress, error text and outcome.
 */
package com.telriza.app.ui

data class LoginUiState(
    val loading: Boolean = false,
    val message: String = "",
    val success: Boolean = false,
    val nickName: String = ""
)
