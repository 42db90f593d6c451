/*
 * Handles a purchase choice made of two integers. It clears the shared result state, then builds
 * an add-to-cart or buy-now task from the stored repository, context and navigation actions, and
 * passes that task to U4.f_2.b with the stored scope. The two integers go unchanged, in order, as
 * the second and third task arguments.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.NavigationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Clears the result and launches the add-to-cart or buy-now task, depending on the mode. */
public final class CartSubmitAction implements Function2<Integer, Integer, Unit> {
    public final LuopanRepository api;
    public final Context context;
    public final PurchaseOption mode;
    public final NavigationActions dataSource;
    public final MutableState resultState;
    public final Z4.c_2 scope;

    public CartSubmitAction(PurchaseOption mode, MutableState resultState, Z4.c_2 scope, LuopanRepository api, Context context, NavigationActions dataSource) {
        this.mode = mode;
        this.resultState = resultState;
        this.scope = scope;
        this.api = api;
        this.context = context;
        this.dataSource = dataSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Integer num, Integer num2) {
        int intValue = num.intValue();
        int intValue2 = num2.intValue();
        // The result is reset to null before the task is built, so a value left by an earlier
        // submission never stays in resultState while the new task is pending.
        resultState.setValue(null);
        // Any mode other than PurchaseOption.ADD takes the buy-now branch, which is the only
        // branch that receives dataSource.
        if (mode == PurchaseOption.ADD) {
            U4.f_2.b(scope, null, null, new AddToCartAction(api, intValue, intValue2, context, null), 3);
        } else {
            U4.f_2.b(scope, null, null, new BuyNowAction(api, intValue, intValue2, context, dataSource, null), 3);
        }
        return Unit.INSTANCE;
    }
}
