/*
 * Forwards stored form arguments to one of two UI functions on each call to i: kind 0 goes to
 * DianjiReadPartsKt.OptionRow, and any other kind goes to MagDeclinationKt.DeclinationField. The
 * value and extra fields change type with kind. For kind 0 they hold a G0.j_2 and an Integer, and
 * for kind 1 a String and an I4.a_2, so each branch casts them back.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.MagDeclinationKt;

public final class DianjiFormLambda implements I4.p_2 {
    public final I4.a_2 callback;
    public final boolean checked;
    public final Object extra;
    public final int flags;
    public final int kind;
    public final String label;
    public final Object value;

    public DianjiFormLambda(String str, boolean z, G0.j_2 modifier, Integer num, I4.a_2 function0, int i) {
        this.kind = 0;
        this.label = str;
        this.checked = z;
        this.value = modifier;
        this.extra = num;
        this.callback = function0;
        this.flags = i;
    }

    /**
     * Here the first callback goes into callback and the second into extra, and DeclinationField
     * receives both in that order after checked.
     */
    public DianjiFormLambda(String str, String str2, boolean z, I4.a_2 function0, I4.a_2 function02, int i) {
        this.kind = 1;
        this.label = str;
        this.value = str2;
        this.checked = z;
        this.callback = function0;
        this.extra = function02;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int updateChangedFlags = u0.p1_2.b(this.flags | 1);
                Integer num = (Integer) this.extra;
                I4.a_2 function0 = this.callback;
                DianjiReadPartsKt.OptionRow(this.label, this.checked, (G0.j_2) this.value, num, function0, (u0.k_2) obj, updateChangedFlags);
                return u4.q_2.a;
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = u0.p1_2.b(this.flags | 1);
                MagDeclinationKt.DeclinationField(this.label, (String) this.value, this.checked, this.callback, (I4.a_2) this.extra, (u0.k_2) obj, updateChangedFlags2);
                return u4.q_2.a;
        }
    }
}
