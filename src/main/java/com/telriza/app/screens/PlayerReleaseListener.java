package com.telriza.app.screens;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public PlayerReleaseListener() {
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Releases the player on completion. Any Throwable from release is caught and passed to
        // u4.l_2.a, not rethrown.
        try {
            player.release();
            u4.q_2 result = u4.q_2.a;
        }
        catch (Throwable e) {
            u4.l_2.a(e);
        }
    }
}
