/*
 * Forwards every audio focus change code from AudioManager to DianjiSpeech.onAudioFocusChanged
 * without changing it.
 */
package com.telriza.app.dianji;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        DianjiSpeech.onAudioFocusChanged(i);
    }
}
