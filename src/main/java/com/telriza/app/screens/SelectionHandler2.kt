/*
 * Builds selection callbacks that write the chosen value into caller-owned state and then close
 * their picker or edit mode. A picked name is appended to the receiver list only when it is absent
 * from the flattened labels and from all four custom preset lists.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.rtk.ntrip.NtripMount

/** 各选择器的选择处理函数。 */
fun SnapshotStateList<String>.nameSelectionHandler(
    selected: MutableState<String>,
    editing: MutableState<String?>
): (String) -> Unit = { name ->
    if (name !in flattenPeaks(DraftFormState.getXiangLabel()) && name !in CustomPresets.getCustom() && name !in CustomPresets.getCustomPeak() && name !in CustomPresets.getCustomWater() && name !in CustomPresets.getCustomDragon()) this.add(
        name
    )
    selected.value = name
    editing.value = null
}
/**
 * The receiver is the dialog's visibility flag: the value is passed to `updateSelection` with the
 * tag "manual" before the flag is cleared.
 */
fun MutableState<Boolean>.manualValueHandler(
    target: MutableState<Double?>,
    source: MutableState<String>
): (Double) -> Unit = { v -> updateSelection(target, source, v, "manual"); this.value = false }
/**
 * The `Context` receiver is used only for the toast confirming the picked mountpoint.
 */
fun Context.mountSelectionHandler(
    mountpoint: MutableState<String>,
    showMounts: MutableState<Boolean>
): (NtripMount) -> Unit = { m ->
    mountpoint.value = m.mountpoint; showMounts.value = false
    Dialogs.showToast(this, "已选挂载点 " + m.mountpoint)
}
