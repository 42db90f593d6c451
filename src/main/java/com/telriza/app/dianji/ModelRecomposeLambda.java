/*
 * Captures the four arguments of DianjiSearchScreenKt.renderResult plus the caller's changed mask,
 * and replays that call with the supplied Composer whenever invoked; the second invoke argument is
 * only unboxed.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelRecomposeLambda implements Function2 {
    public final DjSearchGroup group;
    public final DjSearchItem item;
    public final String keyword;
    public final Function0 onClick;
    /**
     * Changed mask from the original call; every replay reuses it, and it is never updated.
     */
    public final int changed;

    public ModelRecomposeLambda(DjSearchGroup djSearchGroup, DjSearchItem djSearchItem, String str, Function0 function0, int i) {
        this.group = djSearchGroup;
        this.item = djSearchItem;
        this.keyword = str;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 on the stored mask and passes the converted value as renderResult's changed
        // parameter.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DianjiSearchScreenKt.renderResult(this.group, this.item, this.keyword, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
