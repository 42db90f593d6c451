/*
 * Immutable snapshot of the login screen's progress, error text and outcome.
 */
package com.telriza.app.ui

data class LoginUiState(
    val loading: Boolean = false,
    val message: String = "",
    val success: Boolean = false,
    val nickName: String = ""
) {
    // The login screen reads the same state by these names.
    val isLoggedIn: Boolean get() = success
    val busy: Boolean get() = loading
    val error: String get() = message
    val isLoading: Boolean get() = loading
    fun isSuccess(): Boolean = success
}
