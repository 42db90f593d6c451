package com.telriza.app.screens;

import I4.a_2;
import u0.n0_2;
import u4.q_2;

public final class SetStringAction implements a_2 {
    // Selects which of the two (identical) bodies runs
    public final int kind;
    public final String $value;
    public final n0_2 $project;

    public SetStringAction(String str, n0_2 mutableState, int i) {
        this.kind = i;
        this.$value = str;
        this.$project = mutableState;
    }

    /**
     * Writes the string fixed at construction. Repeated calls store the same value again, whatever
     * kind holds.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.$project.setValue(this.$value);
                return q_2.a;
            default:
                this.$project.setValue(this.$value);
                return q_2.a;
        }
    }
}
