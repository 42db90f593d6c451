/*
 * Serves as the body of a Compose DisposableEffect for Bluetooth adapter state. Each run creates a
 * BluetoothStateReceiver bound to the shared adapterState and adapterListener holders. It
 * registers that receiver for ACTION_STATE_CHANGED broadcasts on context. The returned
 * ReceiverDisposer receives the scope, the context and that same receiver instance.
 */
package com.telriza.app.screens

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Registers a [BluetoothStateReceiver] for adapter state changes on [context] and
 * returns a [ReceiverDisposer] holding it.
 */
class BluetoothStateEffect(
    private val context: Context,
    private val adapterState: MutableState<AdapterState>,
    private val adapterListener: MutableState<RtkClient.AdapterListener?>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new receiver is built on every invocation, so each effect run registers its own
        // instance.
        val receiver = BluetoothStateReceiver(adapterState, adapterListener)
        // runCatching swallows any exception from registerReceiver. Even then, the disposer is
        // still returned with the receiver.
        runCatching {
            context.registerReceiver(
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        }
        return ReceiverDisposer(scope, context, receiver)
    }
}
