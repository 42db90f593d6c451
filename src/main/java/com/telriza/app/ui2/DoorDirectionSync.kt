/*
 * Sets the selected direction only when a bypass condition holds; checkFeatureAccess is evaluated
 * last, so it runs only if the other checks all fail.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState

/** 前两项任一成立、选「屋向」或通过 add_door_dir 的 VIP 校验时，才更新选中的方向。 */
internal fun selectDoorDirection(
    isVip: Boolean,
    isUnlocked: Boolean,
    direction: String,
    context: Context,
    selected: MutableState<String>,
) {
    if (isVip || isUnlocked || direction == "\u5c4b\u5411" || checkFeatureAccess(context, "add_door_dir", "VIP")) {
        selected.value = direction
    }
}
