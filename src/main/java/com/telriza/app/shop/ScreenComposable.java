package com.telriza.app.shop;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import com.telriza.app.ui2.RulerScreens;

public final class ScreenComposable implements Function2 {
    public final int $kind;
    public final Object $label;
    public final Function $onValueChange;
    public final Object $placeholder;
    public final Object $value;
    public final int $startRestartGroup;

    /**
     * The arguments come in the order label, value, change callback, placeholder, flags.
     */
    public ScreenComposable(String str, String str2, Function1 function1, String str3, int i) {
        this.$kind = 0;
        this.$label = str;
        this.$value = str2;
        this.$onValueChange = function1;
        this.$placeholder = str3;
        this.$startRestartGroup = i;
    }

    public ScreenComposable(m4.e_2 e_, m4.g_2 g_, F0.j_2 j_, Function0 function0, int i) {
        this.$kind = 1;
        this.$label = e_;
        this.$value = g_;
        this.$placeholder = j_;
        this.$onValueChange = function0;
        this.$startRestartGroup = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = I4.a_2.x(this.$startRestartGroup | 1);
                InvoiceScreenKt.LabeledTextField((String) this.$label, (String) this.$value, (Function1) this.$onValueChange, (String) this.$placeholder, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = I4.a_2.x(this.$startRestartGroup | 1);
                // The Function0 stored in $onValueChange is passed on as the card's callback.
                RulerScreens.ResultCard((m4.e_2) this.$label, (m4.g_2) this.$value, (F0.j_2) this.$placeholder, (Function0) this.$onValueChange, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
