/*
 * Captures two flags, two I4.l_2 values, a text and an I4.a_2 value. Each time i runs, it forwards
 * them in constructor order to QiAnalysisKt.showOptionPanel with the caller's first argument and
 * the mask with bit 0 set via u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ToggleInvoker implements I4.p_2 {
    public final boolean flagOne;
    public final I4.l_2 callbackOne;
    public final String text;
    public final boolean flagTwo;
    public final I4.l_2 callbackTwo;
    public final I4.a_2 action;
    public final int mask;

    public ToggleInvoker(boolean flagOne, I4.l_2 callbackOne, String text, boolean flagTwo, I4.l_2 callbackTwo, I4.a_2 action, int mask) {
        this.flagOne = flagOne;
        this.callbackOne = callbackOne;
        this.text = text;
        this.flagTwo = flagTwo;
        this.callbackTwo = callbackTwo;
        this.action = action;
        this.mask = mask;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        u0.k_2 c = (u0.k_2) arg0;
        ((Integer) arg1).intValue();
        // The unboxed second argument is discarded, but a null there throws before the panel call.
        int changed = u0.p1_2.b(this.mask | 1);
        boolean z = this.flagOne;
        I4.l_2 unary = this.callbackOne;
        String str = this.text;
        boolean z2 = this.flagTwo;
        I4.l_2 unary2 = this.callbackTwo;
        I4.a_2 nullary = this.action;
        QiAnalysisKt.showOptionPanel(z, unary, str, z2, unary2, nullary, c, changed);
        return u4.q_2.a;
    }
}
