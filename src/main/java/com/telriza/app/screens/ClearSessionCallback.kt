/*
 * Disposal result that clears the navigation session by setting NavGraph.sessionState() to null.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult

class ClearSessionCallback : DisposableEffectResult {

    override fun dispose() {
        NavGraph.sessionState().value = null
    }


}
