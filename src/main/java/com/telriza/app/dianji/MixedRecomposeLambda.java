/*
 * Restart callback shared by two composables; which one depends on the constructor that built it.
 * Variant 0 replays DianjiReadScreenKt.ToolbarItem with text, number, flag, colors and action, and
 * variant 1 replays ProjectScreenComponents.ProjectItem with two strings, action and flag. The
 * fields are reused by both variants, so what each one means depends on the variant.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.ui2.ProjectScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MixedRecomposeLambda implements Function2 {
    public final int variant;
    public final String text;
    public final int number;
    public final boolean flag;
    public final Object extra;
    public final Function0 action;
    public final int flags;

    public MixedRecomposeLambda(String str, int i, boolean z, ReadColors readColors, Function0 function0, int i2) {
        this.variant = 0;
        this.text = str;
        this.number = i;
        this.flag = z;
        this.extra = readColors;
        this.action = function0;
        this.flags = i2;
    }

    /**
     * In this variant, number holds the changed mask and flags holds ProjectItem's trailing int,
     * the reverse of the first constructor.
     */
    public MixedRecomposeLambda(String str, String str2, Function0 function0, boolean z, int i, int i2) {
        this.variant = 1;
        this.text = str;
        this.extra = str2;
        this.action = function0;
        this.flag = z;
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
                // Variant 0 takes its changed mask from flags.
                int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DianjiReadScreenKt.ToolbarItem(this.text, this.number, this.flag, (ReadColors) this.extra, this.action, composer, n);
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Variant 1 takes its mask from number and passes flags unconverted as the last
                // ProjectItem argument, matching the second constructor's field layout.
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                String str = this.text;
                boolean z = this.flag;
                int i2 = this.flags;
                ProjectScreenComponents.ProjectItem(str, (String) this.extra, this.action, z, composer, n2, i2);
                return Unit.INSTANCE;
        }
    }
}
