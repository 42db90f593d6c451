package com.telriza.app.screens;

import I4.a_2;
import u0.n0_2;
import u4.q_2;

public final class ConditionalClickAction implements a_2 {
    // Selects which of the two click behaviours runs
    public final int kind;
    public final a_2 $onClick;
    public final n0_2 $reveal;

    public ConditionalClickAction(a_2 onClick, n0_2 mutableState, int i) {
        this.kind = i;
        this.$onClick = onClick;
        this.$reveal = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            // The first call only sets $reveal to true. $onClick runs from the second call on.
            case 0:
                if (((Boolean) this.$reveal.getValue()).booleanValue()) {
                    this.$onClick.a();
                } else {
                    this.$reveal.setValue(Boolean.TRUE);
                }
                return q_2.a;
            // For any kind other than 0, $onClick runs only when $reveal is already true, and
            // $reveal is never set here.
            default:
                if (((Boolean) this.$reveal.getValue()).booleanValue()) {
                    this.$onClick.a();
                }
                return q_2.a;
        }
    }
}
