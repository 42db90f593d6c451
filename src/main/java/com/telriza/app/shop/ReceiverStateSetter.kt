/*
 * Writes three picked strings into three states, then clears the error state and sets the loading
 * flag to false.
 */
package com.telriza.app.shop

internal class ReceiverStateSetter(
    private val primaryField: androidx.compose.runtime.MutableState<String?>,
    private val secondaryField: androidx.compose.runtime.MutableState<String?>,
    private val tertiaryField: androidx.compose.runtime.MutableState<String?>,
    private val errorField: androidx.compose.runtime.MutableState<String?>,
    private val loadingFlag: androidx.compose.runtime.MutableState<Boolean>
) : (String, String, String) -> Unit {
    /**
     * Arguments map by position, so callers must pass them in the same order as the fields.
     */
    override fun invoke(p: String, c: String, a: String) {
        primaryField.value = p
        secondaryField.value = c
        tertiaryField.value = a
        errorField.value = null
        loadingFlag.value = false
    }
}
