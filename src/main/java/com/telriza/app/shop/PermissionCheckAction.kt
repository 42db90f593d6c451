package com.telriza.app.shop

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import camera.launchCamera
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.LiqiMethod
import com.telriza.app.screens.MemberGate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One class for three no-argument actions, picked by [kind]:
 *
 * -- 0: launches [OrderReorderCoroutine] in the scope held in [payload].
 * -- 1: with the camera permission granted, starts the launcher in [payload]; otherwise sets
 *            [state] to true.
 * -- 2: looks up the method whose label is [state] in the list [payload]; if found, the member
 *            check has to pass before the callback in [value] gets the label, else it gets it directly.
 */
internal class PermissionCheckAction(
    private val payload: Any?,
    private val context: Context,
    private val value: Any?,
    private val state: Any?,
    private val kind: Int,
) : () -> Any? {

    // Shape for kind 1.
    constructor(
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>,
        value: Any?,
        state: Any?,
    ) : this(launcher, context, value, state, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // value must be a MutableState and state the repository, or the casts throw before
                // anything launches.
                val value = this.value as MutableState<Any?>
                val api = state as LuopanRepository
                (payload as CoroutineScope).launch(block = OrderReorderCoroutine(context, api, value))
            }
            1 -> {
                // Camera permission granted: start the launcher; otherwise set [state] to true.
                if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // The launcher is reached only after the permission check has passed.
                    launchCamera(payload as ManagedActivityResultLauncher<*, *>, value as MutableState<Any?>)
                } else {
                    (state as MutableState<Any?>).value = true
                }
            }
            else -> {
                val list = payload as List<LiqiMethod>
                val label = state as String
                // The first method with a matching label wins; later duplicates are never checked.
                val found = list.firstOrNull { it.label == label }
                // An unknown label skips the member check and goes straight to the callback.
                if (found != null) {
                    // When the member check fails, the callback is not called at all.
                    if (MemberGate.check(context, found.key, found.level)) {
                        (value as (Any?) -> Any?).invoke(label)
                    }
                } else {
                    (value as (Any?) -> Any?).invoke(label)
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
