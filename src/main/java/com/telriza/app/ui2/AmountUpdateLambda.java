package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AmountUpdateLambda implements Function2 {
    public final int AllFlags;
    public final boolean AppContext;
    public final Double diagnosticToShow;
    public final boolean diagnosticId;

    public AmountUpdateLambda(Double d, boolean bl, boolean bl2, int n) {
        this.diagnosticToShow = d;
        this.diagnosticId = bl;
        this.AppContext = bl2;
        this.AllFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this.AllFlags;
        int n3 = I4.a_2.x(n | 1);
        AmountFieldKt.AmountField(this.diagnosticToShow, this.diagnosticId, this.AppContext, composer, n3);
        return Unit.INSTANCE;
    }
}
