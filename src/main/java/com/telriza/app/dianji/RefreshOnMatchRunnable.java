/*
 * Resumes speech after a delay only if nothing has changed in between: it captures a generation
 * number and re-speaks from the current index only while that generation is still current.
 */
package com.telriza.app.dianji;

public final class RefreshOnMatchRunnable implements Runnable {
    public final int generation;

    public RefreshOnMatchRunnable(int i) {
        this.generation = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = DianjiSpeech.getGeneration();
        boolean z = ((DjSpeakState) DianjiSpeech.getState().getValue()).isPlaying();
        int i2 = this.generation;
        // Playback must also be on; a runnable captured at generation 3 after the counter moved to
        // 4 does nothing.
        if (i2 == i && z) {
            DianjiSpeech.speakFrom(DianjiSpeech.getCurrentIndex(), true);
        }
    }
}
