/*
 * Restart callback for DianjiReadPartsKt.MarkList: it holds the page marks data, colors, close
 * action, selection callback and changed mask, and replays the call with the Composer passed to
 * invoke, using the Integer only to unbox it.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigRecomposeLambda implements Function2 {
    public final PageMarksData marks;
    public final ReadColors colors;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final int changed;

    public ConfigRecomposeLambda(PageMarksData pageMarksData, ReadColors readColors, Function0 function0, Function1 function1, int i) {
        this.marks = pageMarksData;
        this.colors = readColors;
        this.onClose = function0;
        this.onSelect = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved mask, and updateChangedFlags converts it before MarkList
        // receives it.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DianjiReadPartsKt.MarkList(this.marks, this.colors, this.onClose, this.onSelect, composer, n);
        return Unit.INSTANCE;
    }
}
