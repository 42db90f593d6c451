/*
 * Reads every piece of state through DianjiSpeech's static accessors, and is posted onto
 * DianjiSpeech's handler by the utterance listener when an utterance id tagged 'd' finishes.
 */
package com.telriza.app.dianji;

// Advances speech to the next segment once an utterance of the current generation finishes
public final class DianjiSpeechAdvance implements Runnable {
    public final int generation;

    public DianjiSpeechAdvance(int generation) {
        this.generation = generation;
    }

    @Override
    public final void run() {
        boolean isPlaying;
        int currentGeneration = DianjiSpeech.currentGeneration();
        isPlaying = ((DjSpeakState) DianjiSpeech.stateHolder().getValue()).isPlaying();
        // All four checks must pass. A callback from an older generation, or one that arrives
        // while not playing, while the state's error fails the S4.p_2.Y check, or during
        // preparation, changes nothing.
        if (generation == currentGeneration
                && isPlaying
                && S4.p_2.Y(((DjSpeakState) DianjiSpeech.stateHolder().getValue()).getError())
                && !DianjiSpeech.isPreparing(DianjiSpeech.INSTANCE)) {
            // At or past the bound from x4.m_2.L over the segments, the completion handler runs.
            // Otherwise the index rises by one before playNext, so playNext sees the new index.
            if (DianjiSpeech.getPieceIndex() >= x4.m_2.L(DianjiSpeech.getSegments())) {
                DianjiSpeech.handleComplete(DianjiSpeech.getOnComplete());
            } else {
                DianjiSpeech.setPieceIndex(DianjiSpeech.getPieceIndex() + 1);
                DianjiSpeech.playNext();
            }
        }
    }
}
