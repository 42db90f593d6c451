/*
 * Calls playSound with a raw resource when the fix state flips between fixed and not fixed,
 * keeping the previous state in a caller-owned MutableState.
 */
package com.telriza.app.v4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.telriza.app.R

@Composable
fun RtkVoiceAnnouncer(
    isFixed: Boolean,
    context: Context,
    wasFixed: MutableState<Boolean>
) {
    // Announce only when the fix state changes
    LaunchedEffect(isFixed) {
        if (isFixed && !wasFixed.value) {
            // 刚从非固定变为固定
            playSound(context, R.raw.rtk_fixed)
        } else if (!isFixed && wasFixed.value) {
            // 刚从固定变为非固定
            playSound(context, R.raw.rtk_float)
        }
        // Storing the new state means a first run whose value already matches wasFixed plays
        // nothing.
        wasFixed.value = isFixed
    }
}
