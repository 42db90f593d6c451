/*
 * Restart callback for two composables, picked by constructor. The List constructor sets variant 0
 * and replays DianjiReadPartsKt.CatalogPanel with the list, an int, a Function1 and an action. The
 * two-string constructor sets variant 1 and replays SampleTitleComposables.TitleRow. What the
 * fields hold changes between the variants.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListRecomposeLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Function0 action;
    public final int number;
    public final int flags;

    /**
     * In this variant, number is the changed mask and flags is TitleRow's trailing int, passed
     * unconverted.
     */
    public ListRecomposeLambda(String str, String str2, Function0 function0, int i, int i2) {
        this.variant = 1;
        this.first = str;
        this.second = str2;
        this.action = function0;
        this.number = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // CatalogPanel gets number as a plain argument and, as its changed mask, flags
                // with bit 0 set and converted.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DianjiReadPartsKt.CatalogPanel((List) this.first, this.number, (Function1) this.second, this.action, composer, n);
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Variant 1 builds its mask from number instead, matching the two-string
                // constructor's layout.
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                String str = (String) this.first;
                Function0 function0 = this.action;
                int i2 = this.flags;
                SampleTitleComposables.TitleRow(str, (String) this.second, function0, composer, n2, i2);
                return Unit.INSTANCE;
        }
    }

    public ListRecomposeLambda(List list, int i, Function1 function1, Function0 function0, int i2) {
        this.variant = 0;
        this.first = list;
        this.number = i;
        this.second = function1;
        this.action = function0;
        this.flags = i2;
    }
}
