/*
 * Sets three pieces of state in one call: the mode becomes LuopanMode.LAISHUI, the value state
 * receives the captured int, and the flag is set to true through QiAnalysisKt.setBooleanState.
 */
package com.telriza.app.screens;

import I4.Function0;
import u0.MutableState;
import u4.Unit;

public final class SetDefaultsAction implements Function0 {
    public final int value;
    /**
     * Receives a LuopanMode, while valueState receives a boxed Integer.
     */
    public final MutableState modeState;
    public final MutableState valueState;
    public final MutableState flagState;

    public SetDefaultsAction(int value, MutableState modeState, MutableState valueState, MutableState flagState) {
        this.value = value;
        this.modeState = modeState;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        LuopanMode luopanMode = LuopanMode.LAISHUI;
        // Reading the field makes sure QiAnalysisKt is initialized.
        int none = QiAnalysisKt.NONE;
        // Writes happen in order: mode, then value, then flag.
        this.modeState.setValue(luopanMode);
        this.valueState.setValue(Integer.valueOf(this.value));
        QiAnalysisKt.setBooleanState(this.flagState, true);
        return Unit.INSTANCE;
    }
}
