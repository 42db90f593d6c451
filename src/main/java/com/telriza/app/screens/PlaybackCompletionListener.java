package com.telriza.app.screens;

import android.media.MediaPlayer;
import kotlin.ResultKt;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   @Override
   public void onCompletion(MediaPlayer it) {
      // Frees the player when playback ends; failures go to ResultKt.createFailure.
      try {
         it.release();
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }

   }
}
