/*
 * Writes preset values into two state holders when a is invoked, with variant choosing the values.
 * The cases clear one holder and set a flag or marker string, build an n_2 that carries a setter
 * for the primary holder, or toggle the secondary flag.
 */
package com.telriza.app.shop;

import I4.a_2;
import com.telriza.app.screens.LuopanHelper;
import app.data.d_2;
import u0.n0_2;
import u4.n_2;
import u4.q_2;

public final class ShopPageStateUpdater implements a_2 {
    public final int variant;
    public final n0_2 primaryState;
    public final n0_2 secondaryState;

    public ShopPageStateUpdater(n0_2 primaryState, n0_2 secondaryState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.primaryState.setValue(null);
                this.secondaryState.setValue(Boolean.FALSE);
                break;
            case 1:
                this.primaryState.setValue(null);
                this.secondaryState.setValue("addCat");
                break;
            case 2:
                this.primaryState.setValue("stake");
                // XOR with true negates the result, so the secondary state becomes true exactly
                // when d_2.i() returns false.
                this.secondaryState.setValue(Boolean.valueOf(d_2.i() ^ true));
                break;
            case 3:
                // primaryState is not written here; it is handed, with variant 6, to a
                // ValueSetterLambda2 stored inside the new n_2.
                this.secondaryState.setValue(new n_2("\u89c4\u683c \u00b7 1 \u5bf8 = ? \u5398\u7c73", "", new ValueSetterLambda2(this.primaryState, 6)));
                break;
            default:
                int i = LuopanHelper.DEFAULT_INT;
                this.primaryState.setValue(Boolean.FALSE);
                // Reads the current secondary value through unwrapBoolean and stores its inverse,
                // so true becomes false and false becomes true.
                this.secondaryState.setValue(Boolean.valueOf(!LuopanHelper.unwrapBoolean(this.secondaryState)));
                break;
        }
        return q_2.a;
    }
}
