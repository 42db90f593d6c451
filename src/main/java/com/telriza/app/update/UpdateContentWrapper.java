/*
 * Callback whose kind picks what to render: 0 shows UpdateUi.ShowUpdateDialog, 1 shows
 * AlmanacScreen.OtherAppsSection, and any other value falls through to DiscoverScreensKt.Divider.
 */
package com.telriza.app.update;

import I4.p_2;

import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.DiscoverScreensKt;

import u0.k_2;
import u0.p1_2;

import u4.q_2;

public final class UpdateContentWrapper implements p_2 {
    public final int changed;
    public final int kind;
    /**
     * The constructor takes changed first and kind second; since both are int, swapped arguments
     * still compile.
     */
    public UpdateContentWrapper(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        switch (this.kind) {
            default: {
                // Every branch forces bit 0 of changed on, so 8 becomes 9, and passes it ahead of
                // the composer.
                DiscoverScreensKt.Divider(p1_2.b(this.changed | 1), ((k_2) composer));
                break;
            }
            case 1: {
                AlmanacScreen.OtherAppsSection(p1_2.b(this.changed | 1), ((k_2) composer));
                break;
            }
            case 0: {
                UpdateUi.ShowUpdateDialog(p1_2.b(this.changed | 1), ((k_2) composer));
                break;
            }
        }
        return q_2.a;
    }
}
