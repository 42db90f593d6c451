/*
 * Restart callback whose variant comes from the last constructor argument. Variant 0 replays
 * DianjiReadPartsKt.MarkList with page marks, colors, a close action and a Function1; any other
 * value replays V4ScreensSurveyKt.InfoRow with three strings and a Modifier. The four Object
 * fields are cast in invoke, so callers must pass types that match the variant.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.telriza.app.ui2.V4ScreensSurveyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualArgRecomposeLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Argument order matters: the changed mask comes before the variant.
     */
    public DualArgRecomposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 0 sets bit 0 on changed and converts it with updateChangedFlags before
                // calling MarkList.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DianjiReadPartsKt.MarkList((PageMarksData) this.first, (ReadColors) this.second, (Function0) this.third, (Function1) this.fourth, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The InfoRow branch converts the mask the same way; its Integer argument is only
                // dereferenced by getClass.
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String title = (String) this.first;
                String detail = (String) this.third;
                Modifier modifier = (Modifier) this.fourth;
                V4ScreensSurveyKt.InfoRow(title, (String) this.second, detail, modifier, composer, n2);
                return Unit.INSTANCE;
            }
        }
    }
}
