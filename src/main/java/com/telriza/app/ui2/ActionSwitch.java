/*
 * Runs one of three no-argument actions on target, chosen by kind. The type of target depends on
 * kind: MutableIntState for 0 and 1, LazyListState otherwise.
 */
package com.telriza.app.ui2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ActionSwitch implements Function0 {
    public final int kind;
    public final Object target;
    public ActionSwitch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        Object current = this.target;
        switch (this.kind) {
        case 0:
        int i = V4ScreensDHubKt.DEFAULT_SPACING;
        MutableIntState hour = (MutableIntState) current;
        // The step by -1 runs only while getIntValue() is above zero; at zero nothing happens.
        if (hour.getIntValue() > 0) {
            hour.setIntValue(hour.getIntValue() - 1);
        }
        return Unit.INSTANCE;
        case 1:
        MutableIntState year = (MutableIntState) current;
        // Writes RangesKt.coerceIn of the value minus one, with 1900 and 2200 as the other arguments;
        // MonthStepAction does the same with plus one.
        year.setIntValue(RangesKt.coerceIn(year.getIntValue() - 1, 1900, 2200));
        return Unit.INSTANCE;
        default:
        LazyListItemInfo item = CollectionsKt.lastOrNull(((LazyListState) current).getLayoutInfo().getVisibleItemsInfo());
        // Returns the index of the item from CollectionsKt.lastOrNull, or 0 when that item is null.
        return item != null ? item.getIndex() : 0;
        }
   }
}
