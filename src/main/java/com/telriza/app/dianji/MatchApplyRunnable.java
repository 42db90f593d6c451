/*
 * Calls DianjiSpeech.onGenerationMatch with its captured generation only while that still equals
 * DianjiSpeech.getGeneration, so runnables from an older generation do nothing.
 */
package com.telriza.app.dianji;

public final class MatchApplyRunnable implements Runnable {
    public final int generation;

    public MatchApplyRunnable(int i) {
        this.generation = i;
    }

    @Override
    public final void run() {
        if (this.generation == DianjiSpeech.getGeneration()) {
            DianjiSpeech.onGenerationMatch(this.generation);
        }
    }
}
