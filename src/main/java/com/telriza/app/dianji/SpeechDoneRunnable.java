/*
 * Advances speech playback after the utterance at index finishes; DianjiUtteranceListener posts it
 * to the DianjiSpeech handler from onDone.
 */
package com.telriza.app.dianji;

public final class SpeechDoneRunnable implements Runnable {
    public final int index;

    public SpeechDoneRunnable(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        // Runs only when Q4.p_2.W holds for the current state's error and speech has not been
        // stopped, so an error or a stop ends the chain here.
        if (Q4.p_2.W(((SpeechState) DianjiSpeech.stateHolder().getValue()).getError()) && !DianjiSpeech.isStopped(DianjiSpeech.INSTANCE)) {
            int lastIndex = v4.m_2.M(DianjiSpeech.getQueue());
            int i = this.index;
            // Once index reaches v4.m_2.M of the queue, playback finishes with the pending value;
            // otherwise the next index is stored and spoken, which leads to another onDone.
            if (i >= lastIndex) {
                DianjiSpeech.finish(DianjiSpeech.getPending());
            } else {
                i++;
                DianjiSpeech.setIndex(i);
                DianjiSpeech.speakCurrent();
            }
        }
    }
}
