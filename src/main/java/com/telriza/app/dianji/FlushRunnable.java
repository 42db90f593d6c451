/*
 * Runnable whose mode picks the work: mode 0 calls DianjiSpeech.flush(), and any other mode
 * returns without doing anything.
 */
package com.telriza.app.dianji;

public final class FlushRunnable implements Runnable {
    public final int mode;

    public FlushRunnable(int mode) {
        this.mode = mode;
    }

    private void onIdle() {
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DianjiSpeech.flush();
                return;
            default:
                return;
        }
    }
}
