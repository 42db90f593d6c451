/*
 * Clears a dialog's state: three n0_2 holders are set to null, and a fourth is hidden through a
 * screen-specific setVisible helper.
 */
package com.telriza.app.screens;

import I4.a_2;
import u0.n0_2;
import u4.q_2;

public final class ResetDialogAction implements a_2 {
    // Selects which screen's flag setter is used
    public final int kind;
    public final n0_2 $target;
    public final n0_2 $confirmReset;
    public final n0_2 $newGuest;
    public final n0_2 $name;

    /**
     * The kind comes last, after the four holders, which are stored in argument order.
     */
    public ResetDialogAction(n0_2 mutableState, n0_2 mutableState2, n0_2 mutableState3, n0_2 mutableState4, int i) {
        this.kind = i;
        this.$target = mutableState;
        this.$confirmReset = mutableState2;
        this.$newGuest = mutableState3;
        this.$name = mutableState4;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            // Kind 0 hides through ConnectScreenKt, and any other kind through ScreenStateKt;
            // apart from that, both branches write the same values in the same order.
            case 0:
                this.$target.setValue(null);
                this.$confirmReset.setValue(null);
                ConnectScreenKt.setVisible(this.$newGuest, false);
                this.$name.setValue(null);
                return q_2.a;
            default:
                this.$target.setValue(null);
                this.$confirmReset.setValue(null);
                ScreenStateKt.setVisible(this.$newGuest, false);
                this.$name.setValue(null);
                return q_2.a;
        }
    }
}
