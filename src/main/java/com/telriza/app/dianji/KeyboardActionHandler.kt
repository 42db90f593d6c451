/*
 * Wraps the search routine as a keyboard action callback. An instance is itself a function of
 * KeyboardActionScope, so it can be handed to a text field's IME action. Each call forwards the
 * held states and repository to runSearch.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class KeyboardActionHandler(
    val scope: CoroutineScope,
    val textState: MutableState<String>,
    val focusState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
    val settingsState: DjRepository,
    val selectionState: MutableState<SearchScope>,
    val highlightState: MutableState<String?>,
    val messageState: MutableState<String?>
) : (KeyboardActionScope) -> Unit {
    /**
     * The action scope is not used; the same search runs whichever IME action fired.
     */
    override fun invoke(actions: KeyboardActionScope) {
        runSearch(
            scope,
            textState,
            focusState,
            visibleState,
            settingsState,
            selectionState,
            highlightState,
            messageState
        )
    }
}
