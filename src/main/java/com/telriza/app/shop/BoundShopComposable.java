package com.telriza.app.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

public final class BoundShopComposable implements Function2 {
    public final InvoiceInfo $existing;
    public final String $token;
    public final Function1 $onConfirm;
    public final int $startRestartGroup;
    public final int arity;

    public BoundShopComposable(InvoiceInfo invoiceInfo, String str, Function1 function1, int i, int i2) {
        this.$existing = invoiceInfo;
        this.$token = str;
        this.$onConfirm = function1;
        this.$startRestartGroup = i;
        this.arity = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = I4.a_2.x(this.$startRestartGroup | 1);
        Function1 function1 = this.$onConfirm;
        int i = this.arity;
        InvoiceScreenKt.InvoiceInfoForm(this.$existing, this.$token, function1, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
