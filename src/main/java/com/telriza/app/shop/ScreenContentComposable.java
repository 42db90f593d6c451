package com.telriza.app.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ScreenContentComposable implements Function2 {
    public final int $kind;
    public final String $contentDescription;
    public final Object $onConfirm;
    public final Object $onDismiss;
    public final int $selectedCategory;
    public final int $startRestartGroup;
    public final int arity;

    /**
     * Kind 0: despite their names, $onConfirm holds an F0.j_2 value and $onDismiss holds a second
     * string.
     */
    public ScreenContentComposable(String str, F0.j_2 j_, int i, String str2, int i2, int i3) {
        this.$kind = 0;
        this.$contentDescription = str;
        this.$onConfirm = j_;
        this.$selectedCategory = i;
        this.$onDismiss = str2;
        this.$startRestartGroup = i2;
        this.arity = i3;
    }

    /**
     * Kind 1: both slots hold Function0 callbacks, confirm first and then dismiss.
     */
    public ScreenContentComposable(String str, int i, int i2, Function0 function0, Function0 function02, int i3) {
        this.$kind = 1;
        this.$contentDescription = str;
        this.$selectedCategory = i;
        this.$startRestartGroup = i2;
        this.$onConfirm = function0;
        this.$onDismiss = function02;
        this.arity = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = I4.a_2.x(this.$startRestartGroup | 1);
                String str = (String) this.$onDismiss;
                int i = this.arity;
                ShopStyles.ProductImage(this.$contentDescription, (F0.j_2) this.$onConfirm, this.$selectedCategory, str, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from arity with bit 0 set, while $selectedCategory and
                // $startRestartGroup pass through as the two ints.
                int iUpdateChangedFlags2 = I4.a_2.x(this.arity | 1);
                V4ScreensDHubKt.ConfirmDeleteCategory(this.$contentDescription, this.$selectedCategory, this.$startRestartGroup, (Function0) this.$onConfirm, (Function0) this.$onDismiss, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
