/*
 * Handles the keyboard's action button. When shouldSubmit is false, the action does nothing.
 * Otherwise it marks loading, clears the text field and launches runSearch with the callbacks and
 * all three states.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchKeyboardAction(
    private val shouldSubmit: Boolean,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val onSearch: suspend (String) -> Any?,
    private val onDone: (String) -> Unit,
    private val queryState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        if (shouldSubmit) {
            // Both changes happen synchronously before the coroutine starts, so the field empties
            // and the loading state shows at once. runSearch receives these same states.
            loadingState.value = true
            textState.value = ""
            scope.launch {
                runSearch(onSearch, onDone, queryState, loadingState, textState)
            }
        }
    }
}
