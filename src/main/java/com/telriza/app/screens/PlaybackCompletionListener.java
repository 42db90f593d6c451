package com.telriza.app.screens;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   @Override
   public void onCompletion(MediaPlayer it) {
      // Frees the player when playback ends; failures go to u4.l_2.a.
      try {
         it.release();
         u4.q_2 result = u4.q_2.a;
      } catch (Throwable error) {
         u4.l_2.a(error);
      }

   }
}
