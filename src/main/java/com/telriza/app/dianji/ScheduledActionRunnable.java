/*
 * Runnable that calls DianjiSpeech.runScheduledAction each time it runs.
 */
package com.telriza.app.dianji;

public final class ScheduledActionRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DianjiSpeech.runScheduledAction();
    }
}
