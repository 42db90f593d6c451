/*
 * Opens a unit-conversion input: it picks a unit label from the current $useMetric value, builds a
 * NumberInputHandler, and publishes both through $message.
 */
package com.telriza.app.screens;

import I4.a_2;
import u0.n0_2;
import u4.n_2;
import u4.q_2;

public final class UnitConversionAction implements a_2 {
    public final n0_2 $useMetric;
    public final float $mm;
    public final n0_2 $valueInch;
    public final n0_2 $valueCm;
    public final n0_2 $message;

    public UnitConversionAction(n0_2 mutableState, float f, n0_2 mutableState2, n0_2 mutableState3, n0_2 mutableState4) {
        this.$useMetric = mutableState;
        this.$mm = f;
        this.$valueInch = mutableState2;
        this.$valueCm = mutableState3;
        this.$message = mutableState4;
    }

    @Override
    public final Object a() {
        String str;
        n0_2 mutableState = this.$useMetric;
        // The label is read once per click, so a later change to $useMetric does not alter a
        // message that has already been set.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            str = "寸";
        } else {
            str = "厘米";
        }
        String str2 = str;
        n0_2 mutableState2 = this.$valueCm;
        float f = this.$mm;
        n0_2 mutableState3 = this.$valueInch;
        // The handler gets the state holders themselves, not their current values, and takes them
        // in the order valueInch, useMetric, valueCm after the fixed $mm.
        NumberInputHandler numberInputHandler = new NumberInputHandler(f, mutableState3, mutableState, mutableState2);
        // The middle element of the new n_2 is always an empty string.
        this.$message.setValue(new n_2<>(str2, "", numberInputHandler));
        return q_2.a;
    }
}
