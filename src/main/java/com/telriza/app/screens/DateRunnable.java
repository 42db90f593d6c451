package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DateRunnable implements Function0 {
    public final int kind;
    public final MutableIntState picker;

    public DateRunnable(int kind, MutableIntState picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final Object invoke() {
        MutableIntState picker = this.picker;
        switch(this.kind) {
            case 0:
                // Only values below 23 reach setIntValue; at 23 or more this kind does nothing.
                if (picker.getIntValue() < 23) {
                    picker.setIntValue(picker.getIntValue() + 1);
                }

                return Unit.INSTANCE;
            default:
                // Step forward, kept within 1900..2200
                int min = RangesKt.coerceIn(picker.getIntValue() + 1, 1900, 2200);
                // Writes the bounded result, not the raw picker.getIntValue() + 1.
                picker.setIntValue(min);
                return Unit.INSTANCE;
        }
    }
}
