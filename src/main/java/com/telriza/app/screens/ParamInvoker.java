/*
 * Stores an int kind, two strings, a flag and a G0.j_2 value, and forwards them unchanged to
 * MineScreenComponents.featureRow when i runs. The call also gets the caller's first argument and
 * the mask after bit 0 is set and passed through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ParamInvoker implements I4.p_2 {
    public final int kind;
    public final String textOne;
    public final String textTwo;
    public final boolean flag;
    public final G0.j_2 options;
    public final int mask;

    public ParamInvoker(int kind, String textOne, String textTwo, boolean flag, G0.j_2 options, int mask) {
        this.kind = kind;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.flag = flag;
        this.options = options;
        this.mask = mask;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        // A first argument that is not a u0.k_2 fails this cast before anything is drawn.
        u0.k_2 composer = (u0.k_2) arg0;
        ((Integer) arg1).intValue();
        int changed = u0.p1_2.b(this.mask | 1);
        int i = this.kind;
        String str = this.textOne;
        String str2 = this.textTwo;
        boolean z = this.flag;
        G0.j_2 modifier = this.options;
        MineScreenComponents.featureRow(i, str, str2, z, modifier, composer, changed);
        return u4.q_2.a;
    }
}
