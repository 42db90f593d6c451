/*
 * Draws UpdateUi.ShowUpdateDialog, passing changed with bit 0 set so 6 becomes 7.
 */
package com.telriza.app.update;

import I4.p_2;

import u0.k_2;
import u0.p1_2;

import u4.q_2;

public final class UpdateSheetContent implements p_2 {
    public final int changed;
    public UpdateSheetContent(int changed) {
        this.changed = changed;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        UpdateUi.ShowUpdateDialog(p1_2.b(this.changed | 1), ((k_2) composer));
        return q_2.a;
    }
}
