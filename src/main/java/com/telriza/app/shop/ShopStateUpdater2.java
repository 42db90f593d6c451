/*
 * Updates two state holders when a is invoked, with variant picking the action. 0 sets the primary
 * to "list" and clears the secondary, and 1 sets LuopanMode.QUSHUI and a boolean flag. Any other
 * value treats the primary as a k0_2 and steps the offset held in the secondary.
 */
package com.telriza.app.shop;

import I4.a_2;
import S4.k0_2;
import com.telriza.app.screens.LuBanRuler;
import com.telriza.app.screens.LuopanMode;
import com.telriza.app.screens.QiAnalysisKt;
import app.ruler.d_2;
import u0.n0_2;
import u4.q_2;

public final class ShopStateUpdater2 implements a_2{
    public final int variant;
    public final n0_2 primaryState;
    public final n0_2 secondaryState;

    public ShopStateUpdater2(n0_2 primaryState, n0_2 secondaryState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.primaryState.setValue("list");
                this.secondaryState.setValue(null);
                break;
            case 1:
                int defaultInt = QiAnalysisKt.DEFAULT_INT;
                this.primaryState.setValue(LuopanMode.QUSHUI);
                QiAnalysisKt.setBooleanState(this.secondaryState, true);
                break;
            default:
                // The primary state must hold a k0_2 or null here; when it is non-null, h(null) is
                // called on it before the offset changes.
                k0_2 job = (k0_2) this.primaryState.getValue();
                if (job != null) {
                    job.h(null);
                }
                n0_2 offsetState = this.secondaryState;
                // Passes 12.0f and the current offset plus one, so 3.0 becomes 4.0, to
                // updateOffset; the state is read again afterwards, so d_2.f sees whatever the
                // state then holds.
                LuBanRuler.updateOffset(12.0f, offsetState, ((Number) offsetState.getValue()).floatValue() + 1.0f);
                d_2 ruler = d_2.INSTANCE;
                float floatValue = ((Number) this.secondaryState.getValue()).floatValue();
                ruler.getClass();
                d_2.f(floatValue);
                break;
        }
        return q_2.a;
    }
}
