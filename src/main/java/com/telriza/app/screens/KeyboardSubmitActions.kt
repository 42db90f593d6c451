/*
 * Keyboard action that, when enabled, marks the form busy, clears the name field and launches
 * redeemSubmit in the given scope; when disabled it does nothing.
 */
package com.telriza.app.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardSubmitAction(
    private val enabled: Boolean, private val s: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val name: MutableState<String>, private val saveAction: Function2<*, *, *>,
    private val onSaved: Function1<*, *>,
    private val status: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Busy and name are set synchronously before the launch, so redeemSubmit already sees an
        // empty name.
        if (enabled) { busy.value = true; name.value = ""; s.launch { redeemSubmit(saveAction, onSaved, status, busy, name) } }
    }
}
