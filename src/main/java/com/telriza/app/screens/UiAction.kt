/*
 * Click handler whose branch is chosen by kind; invoke() casts the untyped slots stateA, stateB
 * and target to the types that branch reads, so each caller must pass matching values. The
 * secondary constructors only reorder their arguments into the primary one.
 */
package com.telriza.app.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import com.telriza.app.dianji.ClickHandler
import com.telriza.app.tfdm.TargetState
import com.telriza.app.tfdm.TfdmMeasure
import com.telriza.app.wechat.WeChat
import compat.PickerExtensions
import app.data.AppPrefs
import app.tables.PanType

class UiAction(val stateA: Any?, val stateB: Any?, val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Takes kind first; the slots are reordered into the primary constructor.
     */
    constructor(kind: Int, target: Any?, stateA: MutableState<*>, stateB: MutableState<*>) : this(stateA, stateB, target, kind)

    /**
     * Fixes kind to 4, with stateA as the state, stateB as the PanType and target as the callback.
     */
    constructor(plateMode: PanType, onDone: () -> Any?, state: MutableState<*>) : this(state, plateMode, onDone, 4)

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                (this.stateA as MutableState<Boolean>).setFlag(true)
                (this.stateB as MutableState<Any?>).value = null
                (this.target as MutableState<Boolean>).setBooleanState(false)
            }
            // stateA is a PickedItem and stateB an optional PageId; two specific labels call
            // reset() on TargetState or SurveyState, and a null route skips navigation.
            1 -> {
                val label = (this.stateA as PickedItem).label
                if (label == "天父地母卦") {
                    TargetState.reset()
                }
                if (label == "点线面测量") {
                    SurveyState.reset()
                }
                val route = this.stateB as PageId?
                if (route != null) {
                    (this.target as NavActions).navigator().navigate(route)
                }
            }
            2 -> {
                val switcher = this.target as ActivityResultLauncher<Intent>
                val ctx = this.stateA as Context
                // The native picker counts as available on SDK 33+, or on SDK 30-32 with picker
                // extension version 2 or higher; SDK 31 with version 1 gives false, leaving the
                // resolveActivity probes to decide.
                val useNative = Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && PickerExtensions.version() >= 2)
                val fallbackPicker = this.stateB as ActivityResultLauncher<PickVisualMediaRequest>
                // 系统照片选择器可用时直接使用，否则先尝试 ACTION_PICK
                if (useNative || ctx.packageManager.resolveActivity(Intent("androidx.activity.result.contract.action.PICK_IMAGES"), PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY) != null || ctx.packageManager.resolveActivity(Intent("com.google.android.gms.provider.action.PICK_IMAGES"), PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY) != null) {
                    fallbackPicker.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
                } else {
                    val intentResult = runCatching {
                        val intent = Intent("android.intent.action.PICK")
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                        switcher.launch(intent)
                    }
                    // runCatching turns any exception from the ACTION_PICK launch into a fallback
                    // to the photo-picker request on stateB.
                    if (intentResult.isFailure) {
                        fallbackPicker.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
                    }
                }
            }
            3 -> {
                val link = this.stateA as String
                // stateA holds the link, stateB the Context and target the String passed third to
                // WeChat.shareWebpage; a blank link shows a toast without sharing, and a false
                // return shows another.
                if (link.isBlank()) {
                    Toast.makeText(this.stateB as Context, "无可分享内容", Toast.LENGTH_SHORT).show()
                } else if (!WeChat.shareWebpage(this.stateB as Context, link, this.target as String, ShareState.shareDescription)) {
                    Toast.makeText(this.stateB as Context, "未安装微信", Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                val selected = this.stateB as PanType
                // The choice is saved through AppPrefs before the in-memory state changes and the
                // callback runs.
                AppPrefs.setPlateMode(selected)
                (this.stateA as MutableState<PanType>).value = selected
                (this.target as () -> Any?).invoke()
            }
            5 -> {
                (this.stateA as MutableState<Boolean>).value = false
                (this.stateB as MutableState<Boolean>).value = true
                (this.target as E0.s_2<*>).clear()
            }
            else -> {
                // Reached for kind 6 or any other unmatched value; stateB receives the measure's
                // name paired with a ClickHandler built over stateA and that measure.
                val year = this.target as TfdmMeasure
                (this.stateB as MutableState<Pair<String, ClickHandler>>).value = Pair(year.getName(), ClickHandler(this.stateA as MutableState<*>, 13, year))
            }
        }
        return Unit
    }


}
