/*
 * Runnable that does nothing except call SpeechHelper.release() when it runs.
 */
package com.telriza.app.dianji;

public final class BackgroundRunnable implements Runnable {
   @Override
   public final void run() {
      SpeechHelper.release();
   }
}
