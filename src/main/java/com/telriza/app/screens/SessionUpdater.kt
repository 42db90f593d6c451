/*
 * Function object that writes its three arguments into the shared MutableState as one Triple,
 * replacing them together, and returns Unit.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState

class SessionUpdater(val state: MutableState<Triple<String, String, () -> Any?>>) : (String, String, () -> Any?) -> Any? {

    override fun invoke(provider: String, descriptor: String, action: () -> Any?): Any? {
        this.state.value = Triple(provider, descriptor, action)
        return Unit
    }


}
