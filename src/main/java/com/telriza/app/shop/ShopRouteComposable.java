package com.telriza.app.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.telriza.app.ui2.V4ScreensRikeSchoolsKt;

public final class ShopRouteComposable implements Function2 {
    public final int $kind;
    public final String $route;
    public final int arity;

    /**
     * The arguments come in the order text, flags, kind, so the second int is the flag value and
     * the third is the branch.
     */
    public ShopRouteComposable(String str, int i, int i2) {
        this.$kind = i2;
        this.$route = str;
        this.arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = I4.a_2.x(this.arity | 1);
                ShopHomeScreenKt.showCaption(this.$route, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = I4.a_2.x(this.arity | 1);
                ShopSearchScreenKt.showCenteredMessage(this.$route, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = I4.a_2.x(this.arity | 1);
                V4ScreensRikeSchoolsKt.showLabel(this.$route, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
