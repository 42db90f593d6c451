package com.telriza.app.screens;

import android.media.MediaPlayer;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   @Override
   public void onCompletion(MediaPlayer it) {
      // Frees the player when playback ends; failures go to ResultKt.createFailure.
      try {
         it.release();
         Unit result = Unit.INSTANCE;
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }

   }
}
