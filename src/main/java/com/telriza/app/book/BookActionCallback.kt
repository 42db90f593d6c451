/*
 * Runs one of six actions chosen by kind, reading the three untyped slots with casts whose types
 * depend on kind. Kind 0 picks a TTS voice, 1 passes a volume and piece to a two-argument
 * function, 2 asks to enable Bluetooth, 3 copies two values into states, 4 resets and navigates
 * for a route item, and any other kind sets portrait orientation. Slot types are never checked in
 * advance, so a kind that does not match the slot contents fails with ClassCastException only when
 * invoked.
 */
package com.telriza.app.book

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.telriza.app.dianji.DjVolume
import com.telriza.app.dianji.Piece
import com.telriza.app.qingnang.TtsController
import com.telriza.app.tfdm.TfdmStorage
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.BuildingContext
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.RtkSessionState
import com.telriza.app.ui2.applyOrientation

class BookActionCallback(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function0<Unit> {

    // Takes the two states in reverse slot order.
    constructor(first: Any?, third: MutableState<*>, second: MutableState<*>, kind: Int) :
        this(first, second as Any?, third as Any?, kind)

    override fun invoke() {
        when (kind) {
            4 -> {
                val item = first as RouteItem
                // The title must match exactly; any other title skips this reset.
                if (item.title == "天父地母卦") {
                    TfdmStorage.reset()
                }
                if (item.title == "点线面测量") {
                    RtkSessionState.reset()
                    BuildingContext.reset()
                }
                // Resets run even when the page is null; only the navigation is skipped.
                val page = second as AppPage?
                if (page != null) {
                    (third as NavigationActions).navigator.navigate(page)
                }
            }
            3 -> {
                // The first slot must be non-null, because the double-bang throws otherwise.
                val solution = first as q4.b_2?
                (third as MutableState<Double?>).value = solution!!.f()
                (second as MutableState<Double?>).value = solution.g()
            }
            2 -> {
                val enableLauncher = third as ActivityResultLauncher<Intent>
                val context = first as Context
                // On API 31 and above, a missing connect permission only launches the permission
                // request here; this call does not also try to enable Bluetooth.
                if (Build.VERSION.SDK_INT >= 31 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED
                ) {
                    (second as ActivityResultLauncher<Array<String>>).launch(arrayOf("android.permission.BLUETOOTH_CONNECT"))
                } else {
                    // runCatching stops a launch failure from propagating, so the settings
                    // fallback below can run.
                    val result = runCatching {
                        enableLauncher.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
                    }
                    // Falls back to the system Bluetooth settings when the enable request cannot be launched.
                    if (result.exceptionOrNull() != null) {
                        // If this also fails, the error is swallowed and the tap has no visible
                        // effect.
                        runCatching {
                            context.startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
                        }
                    }
                }
            }
            1 -> {
                (first as (DjVolume?, Piece?) -> Unit)(second as DjVolume?, third as Piece?)
            }
            0 -> {
                val voice = first as TtsController.Voice
                (third as MutableState<String>).value = voice.name
                // Both the name and the label are saved before the controller switches to the
                // voice.
                ReaderSettings.setTtsVoiceName(voice.name)
                ReaderSettings.setTtsVoiceLabel(voice.label)
                (second as TtsController).selectVoice(voice.name)
            }
            else -> applyOrientation(first as Activity, third as MutableState<Int>, second as MutableState<Int>, "portrait")
        }
    }
}
