/*
 * Runnable that calls DianjiSpeech.runAction each time it is run.
 */
package com.telriza.app.dianji;

public final class ActionRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DianjiSpeech.runAction();
    }
}
