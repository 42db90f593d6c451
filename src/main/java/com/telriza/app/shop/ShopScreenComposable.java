package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.OptionRowKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ShopScreenComposable implements Function2 {
    public final int $kind;
    public final Object $primary;
    public final Object $secondary;
    public final boolean $store;
    /**
     * Holds the caller's flag value rather than the function's arity, and it is ORed with 1 before
     * each call.
     */
    public final int arity;

    public ShopScreenComposable(NavigationActions navigationActions, Context context, boolean z, int i) {
        this.$kind = 0;
        this.$primary = navigationActions;
        this.$secondary = context;
        this.$store = z;
        this.arity = i;
    }

    public ShopScreenComposable(String str, boolean z, Function0 function0, int i) {
        this.$kind = 1;
        this.$primary = str;
        this.$store = z;
        this.$secondary = function0;
        this.arity = i;
    }

    public ShopScreenComposable(boolean z, Function0 function0, Function0 function02, int i) {
        this.$kind = 2;
        this.$store = z;
        this.$primary = function0;
        this.$secondary = function02;
        this.arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The Integer argument is otherwise unused; calling getClass or intValue on it
                // throws NullPointerException if it is null.
                num.getClass();
                int iUpdateChangedFlags = I4.a_2.x(this.arity | 1);
                Context context = (Context) this.$secondary;
                boolean z = this.$store;
                // Kind 0: $primary is the NavigationActions, $secondary is the Context and $store
                // is the boolean passed through.
                ShopHomeScreenKt.showTopBar((NavigationActions) this.$primary, context, z, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int iUpdateChangedFlags2 = I4.a_2.x(this.arity | 1);
                // Kind 1: $primary is the option text and $secondary is the click callback.
                OptionRowKt.showGenderOption((String) this.$primary, this.$store, (Function0) this.$secondary, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int iUpdateChangedFlags3 = I4.a_2.x(this.arity | 1);
                // Kind 2: both slots hold Function0 callbacks, passed in the order primary, then
                // secondary.
                V4ScreensDHubKt.ParamsSection(this.$store, (Function0) this.$primary, (Function0) this.$secondary, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
