/*
 * Restart callback for DianjiReadScreenKt.ParagraphItem, which takes thirteen arguments and two
 * changed masks. Every argument is kept in a final field and passed back in the same order on each
 * invoke, together with the Composer it receives.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LargeRecomposeLambda implements Function2 {
    public final DjSeg state;
    public final int index;
    public final ReadColors config;
    public final int position;
    public final boolean flag;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final DjSelection selection;
    /**
     * Stored as Object, but the constructor only accepts a List, and invoke casts it back to List.
     */
    public final Object items;
    public final P4.d_2 range;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function2 content;
    public final int changed;
    /**
     * Second changed mask, used for ParagraphItem's later parameters.
     */
    public final int changed1;

    public LargeRecomposeLambda(DjSeg state, int i, ReadColors config, int i2, boolean z, ArrayList arrayList, ArrayList arrayList2, DjSelection selection, List list, P4.d_2 range, Function1 onSelect, Function1 function1, Function2 content, int i3, int i4) {
        this.state = state;
        this.index = i;
        this.config = config;
        this.position = i2;
        this.flag = z;
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.selection = selection;
        this.items = list;
        this.range = range;
        this.onSelect = onSelect;
        this.onChange = function1;
        this.content = content;
        this.changed = i3;
        this.changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0 set; updateChangedFlags converts the second mask without
        // it.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        DjSeg state = this.state;
        ReadColors config = this.config;
        int i = this.index;
        boolean z = this.flag;
        Object list = this.items;
        DianjiReadScreenKt.ParagraphItem(state, i, config, this.position, z, this.firstList, this.secondList, this.selection, (List) list, this.range, this.onSelect, this.onChange, this.content, composer, n, n2);
        return Unit.INSTANCE;
    }
}
