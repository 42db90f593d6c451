/*
 * Forwards to DianjiReadScreenKt.SwitchItem for kind 0, or to AxisScreens.AxisValueRow for any
 * other kind. The callback field holds an I4.a_2 in kind 0 but a String in kind 1. The roles of
 * mask and flags also swap between the two kinds.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.AxisScreens;

public final class DianjiSwitchLambda implements I4.p_2 {
    public final Object callback;
    public final boolean checked;
    public final int flags;
    public final int kind;
    public final String label;
    public final int mask;

    public DianjiSwitchLambda(int i, int i2, I4.a_2 function0, String str, boolean z) {
        this.kind = 0;
        this.mask = i;
        this.label = str;
        this.checked = z;
        this.callback = function0;
        this.flags = i2;
    }

    /**
     * In this form the second String goes into callback. Here mask, not flags, gets bit 0 set and
     * serves as the changed flags, while flags is passed unchanged last.
     */
    public DianjiSwitchLambda(String label, String str, boolean z, int i, int i2) {
        this.kind = 1;
        this.label = label;
        this.callback = str;
        this.checked = z;
        this.mask = i;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                u0.k_2 composer = (u0.k_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = u0.p1_2.b(this.flags | 1);
                int i = this.mask;
                // SwitchItem takes mask and the changed flags first, then callback, label and
                // composer, with checked last.
                DianjiReadScreenKt.SwitchItem(i, updateChangedFlags, (I4.a_2) this.callback, this.label, composer, this.checked);
                return u4.q_2.a;
            default:
                String str = (String) this.callback;
                u0.k_2 composer2 = (u0.k_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = u0.p1_2.b(this.mask | 1);
                String str2 = this.label;
                boolean z = this.checked;
                int i2 = this.flags;
                AxisScreens.AxisValueRow(str2, str, z, composer2, updateChangedFlags2, i2);
                return u4.q_2.a;
        }
    }
}
