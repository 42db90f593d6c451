/*
 * On run, sets the owner's finished flag to true, then passes the stored position to the
 * onFinished callback if one exists; the flag is set even when there is none.
 */
package com.telriza.app.qingnang;

import K4.l_2;

public final class NotifyRunnable implements Runnable {
    public final TtsController owner;
    public final int position;

    public NotifyRunnable(TtsController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        TtsController owner = this.owner;
        TtsController.getFinishedFlag(owner).b(Boolean.TRUE);
        l_2 function1 = TtsController.getOnFinished(owner);
        if (function1 != null) {
            function1.b(this.position);
        }
    }
}
