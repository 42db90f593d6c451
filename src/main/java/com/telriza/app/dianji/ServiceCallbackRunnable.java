/*
 * Runnable whose only job is to call DianjiSpeech.onServiceCallback on whatever thread runs it.
 */
package com.telriza.app.dianji;

public final class ServiceCallbackRunnable implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        DianjiSpeech.onServiceCallback();
    }
}
