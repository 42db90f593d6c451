package com.telriza.app.screens;

public final class ClearFieldsAction implements I4.a_2 {
    public final int mode;
    public final u0.n0_2 textState;
    public final u0.n0_2 errorState;

    public ClearFieldsAction(u0.n0_2 mutableState, u0.n0_2 mutableState2, int i) {
        this.mode = i;
        this.textState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object a() {
        // Mode 0 resets the text to an empty string, and any other mode sets it to null. The error
        // is cleared in both cases.
        switch (this.mode) {
            case 0:
                this.textState.setValue("");
                this.errorState.setValue(null);
                break;
            default:
                this.textState.setValue((Object) null);
                this.errorState.setValue((Object) null);
                break;
        }
        return u4.q_2.a;
    }
}
