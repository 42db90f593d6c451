/*
 * Plays a sound resource once with MediaPlayer, releasing the player when playback completes.
 */
package com.telriza.app.screens

import android.content.Context
import android.media.MediaPlayer

fun playSound(context: Context, resId: Int) {
    // Any exception from creating or starting the player is swallowed.
    runCatching {
        MediaPlayer.create(context.applicationContext, resId)?.apply {
            setOnCompletionListener { release() }
            start()
        }
    }
}
