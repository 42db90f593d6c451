/*
 * Handles an Integer selection by writing a value into target and then clearing flagState; mode
 * chooses how the value is formed.
 */
package com.telriza.app.screens;

public final class SetValueHandler implements I4.l_2 {
    public final int mode;
    public final u0.n0_2 target;
    public final u0.n0_2 flagState;

    public SetValueHandler(u0.n0_2 target, u0.n0_2 flagState, int mode) {
        this.mode = mode;
        this.target = target;
        this.flagState = flagState;
    }

    @Override
    public final Object b(Object value) {
        Integer selected = (Integer) value;
        switch (mode) {
            case 0: {
                // Unboxing a null selection throws NullPointerException here. Mode 0 stores
                // n4.n_2.a of the index rather than the Integer itself.
                int index = selected;
                n4.n_2.INSTANCE.getClass();
                this.target.setValue(n4.n_2.a(index));
                this.flagState.setValue(null);
                return u4.q_2.a;
            }
            case 1: {
                selected.intValue();
                // Mode 1 and the default branch store the selection itself, so 3 is stored as 3;
                // intValue() above rejects null first.
                int none = QiAnalysisKt.NONE;
                this.target.setValue(selected);
                this.flagState.setValue(null);
                return u4.q_2.a;
            }
            default: {
                selected.intValue();
                int none = QiAnalysisKt.NONE;
                this.target.setValue(selected);
                this.flagState.setValue(null);
                return u4.q_2.a;
            }
        }
    }
}
