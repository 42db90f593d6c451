/*
 * Handles an Integer selection by writing a type string into qiState and clearing the other two
 * states.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PalaceTypeHandler implements Function1 {
    public final MutableState qiState;
    public final MutableState danState;
    public final MutableState extraState;

    public PalaceTypeHandler(MutableState qiState, MutableState danState, MutableState extraState) {
        this.qiState = qiState;
        this.danState = danState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 1 maps to "qi", and every other value, such as 0 or 2, maps to "dan". A null or
        // non-Integer value throws before any state changes.
        String type = ((Integer) value).intValue() == 1 ? "qi" : "dan";
        this.qiState.setValue(type);
        this.danState.setValue(null);
        this.extraState.setValue(null);
        return Unit.INSTANCE;
    }
}
