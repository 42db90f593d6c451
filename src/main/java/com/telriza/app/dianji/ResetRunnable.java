/*
 * Runnable with no state that calls DianjiSpeech.reset() each time it runs.
 */
package com.telriza.app.dianji;

public final class ResetRunnable implements Runnable {
    @Override
    public final void run() {
        DianjiSpeech.reset();
    }
}
