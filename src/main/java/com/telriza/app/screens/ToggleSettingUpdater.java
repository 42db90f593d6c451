/*
 * Updates one row of a list held in MutableState when given a boolean. It copies the list,
 * replaces the row at index with a new FormCache.WaterRow built from null and the boolean, and
 * stores the copy. Because rows receives a new list object and the old one is not mutated, readers
 * of rows get a different value.
 */
package com.telriza.app.screens;

import I4.Function1;
import com.telriza.app.settings.FormCache;
import java.util.ArrayList;
import java.util.List;
import u0.MutableState;
import u4.Unit;
import v4.CollectionsKt;

public final class ToggleSettingUpdater implements Function1 {
    public final MutableState rows;
    public final int index;

    public ToggleSettingUpdater(MutableState rows, int index) {
        this.rows = rows;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean booleanValue = ((Boolean) p1).booleanValue();
        // Reading the field makes sure QiAnalysisKt is initialized.
        int none = QiAnalysisKt.NONE;
        MutableState mutableState = this.rows;
        ArrayList arrayList = CollectionsKt.toMutableList((List) mutableState.getValue());
        int index = this.index;
        // get throws IndexOutOfBoundsException if index lies outside the list. The old row is only
        // checked for null, and none of its values are carried into the replacement.
        FormCache.WaterRow waterRow = (FormCache.WaterRow) arrayList.get(index);
        waterRow.getClass();
        arrayList.set(index, new FormCache.WaterRow(null, booleanValue));
        mutableState.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
