/*
 * Click action that writes the chosen door direction into the shared state, unless a membership
 * check blocks it.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 写入门向：强制保存、允许默认、选的是「屋向」，或已开通 add_door_dir（VIP）时才写入。
 */
class DoorDirSaver(
    private val forceSave: Boolean,
    private val allowDefault: Boolean,
    private val doorDir: String,
    private val context: Context,
    private val doorDirState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val force = forceSave
        val allow = allowDefault
        // Because the conditions short-circuit, requireMembership is called only when none of the
        // three cheaper conditions hold.
        if (force || allow || doorDir == "屋向" || context.requireMembership("add_door_dir", "VIP")) doorDirState.value = doorDir
    }
}
