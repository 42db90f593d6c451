/*
 * Steps the calendar state forward by kind, mirroring the backward steps in ActionSwitch.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class MonthStepAction implements Function0 {
    public final int kind;
    public final MutableIntState calendar;
    public MonthStepAction(int kind, MutableIntState calendar) {
        this.kind = kind;
        this.calendar = calendar;
    }
    @Override
    public final Object invoke() {
        MutableIntState view = this.calendar;
        switch (this.kind) {
        case 0:
        int i = V4ScreensDHubKt.DEFAULT_SPACING;
        // The step by 1 runs only while getIntValue() is below 23, so at 23 nothing happens.
        if (view.getIntValue() < 23) {
            view.setIntValue(view.getIntValue() + 1);
        }
        return Unit.INSTANCE;
        default:
        // Makes the same call as ActionSwitch kind 1, but with getIntValue() + 1.
        view.setIntValue(RangesKt.coerceIn(view.getIntValue() + 1, 1900, 2200));
        return Unit.INSTANCE;
        }
   }
}
