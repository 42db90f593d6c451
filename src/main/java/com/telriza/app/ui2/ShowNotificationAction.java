/*
 * When c is called, builds a ResultCallback from the stored context and NavigationActions and
 * hands it to launcher.start; kind decides whether the callback is built with 0 or 1.
 */
package com.telriza.app.ui2;

import android.content.Context;

public final class ShowNotificationAction implements K4.a_2 {
    /**
     * 0 gives the callback 0; every other value, not just 1, gives it 1.
     */
    public final int kind;

    public final PendingDialogState launcher;

    public final Context context;

    public final NavigationActions state;

    public ShowNotificationAction(PendingDialogState launcher, Context context, NavigationActions state, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                // A new callback is made on each call to c, so each start on the launcher gets its
                // own instance.
                ResultCallback callback = new ResultCallback(context, state, 0);
                launcher.start(callback);
                break;
            }
            default: {
                ResultCallback callback = new ResultCallback(context, state, 1);
                launcher.start(callback);
                break;
            }
        }
        return w4.q_2.a;
    }
}
