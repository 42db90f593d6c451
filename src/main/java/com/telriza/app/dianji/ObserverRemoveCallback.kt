/*
 * Detaches the observer from the owner's lifecycle when the effect leaves composition, so it
 * receives no further lifecycle events.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ObserverRemoveCallback(private val lifecycleOwner: LifecycleOwner, private val obs: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(obs)
    }
}
