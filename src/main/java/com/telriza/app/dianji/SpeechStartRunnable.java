/*
 * Marks the utterance with the given index as started in DianjiSpeech; DianjiUtteranceListener
 * posts it to the handler from onStart.
 */
package com.telriza.app.dianji;

public final class SpeechStartRunnable implements Runnable {
    public final int utteranceId;

    public SpeechStartRunnable(int utteranceId) {
        this.utteranceId = utteranceId;
    }

    @Override
    public final void run() {
        DianjiSpeech.markStarted(this.utteranceId, true);
    }
}
