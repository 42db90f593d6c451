/*
 * Plays a sound only when the fix state changes, using wasFixed to remember the last value;
 * repeated equal values stay silent.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.R

fun FixStateAnnouncer(isFixed: Boolean, context: Context, wasFixed: MutableState<Boolean>) {
    if (isFixed && !wasFixed.value) {
        playSound(context, R.raw.rtk_fixed)
    } else if (!isFixed && wasFixed.value) {
        playSound(context, R.raw.rtk_float)
    }
    wasFixed.value = isFixed
}
