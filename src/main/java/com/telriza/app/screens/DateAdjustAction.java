/*
 * Applies one of five fixed edits to a shared integer state, chosen by kind at invocation. Kinds 0
 * and 2 step the value down or up, 1 and 3 reset it to 0 or 1, and every other kind steps a year
 * back within bounds.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class DateAdjustAction implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    public DateAdjustAction(int kind, MutableIntState counter) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        MutableIntState entryState = this.counter;
        switch (this.kind) {
            case 0: {
                MutableIntState defaultDate = entryState;
                int i = V4ScreensDHubKt.defaultIndex;
                // The decrement stops at zero: 3 becomes 2, but 0 stays 0.
                if (defaultDate.getIntValue() > 0) {
                    defaultDate.setIntValue(defaultDate.getIntValue() - 1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                entryState.setIntValue(0);
                return Unit.INSTANCE;
            }
            case 2: {
                // The increment has no upper bound.
                entryState.setIntValue(entryState.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 3: {
                entryState.setIntValue(1);
                return Unit.INSTANCE;
            }
            default: {
                // previous year, kept within 1900..2200
                MutableIntState yearState = entryState;
                // A year of 1900 gives 1899, which is coerced back to 1900; a stored 2300 gives
                // 2299, which is clamped to 2200.
                yearState.setIntValue(RangesKt.coerceIn(yearState.getIntValue() - 1, 1900, 2200));
                return Unit.INSTANCE;
            }
        }
    }
}
