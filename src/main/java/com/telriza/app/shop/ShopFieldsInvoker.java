/*
 * Replays one of three field composables, chosen by kind, from two stored strings, a third and a
 * fourth value, and a callback. The first constructor takes its kind from the caller and fills
 * third with a String, for InfoRow (kind 0) or FormField (kind 1). The second constructor always
 * sets kind 2 and stores a v4.a0_2 for InputField.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.FieldSpec;
import com.telriza.app.ui2.FormsKt;
import com.telriza.app.ui2.InputsKt;

public final class ShopFieldsInvoker implements K4.p_2 {
    public final int kind;
    public final String first;
    public final String second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed as w4.c_2 so it can hold either a K4.a_2 for InfoRow or a K4.l_2 for FormField and
     * InputField; each branch casts it back.
     */
    public final w4.c_2 callback;
    public final int changed;

    public ShopFieldsInvoker(String first, String second, String third, Object fourth, w4.c_2 callback, int changed,
            int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.changed = changed;
    }

    public ShopFieldsInvoker(v4.a0_2 third, String first, String second, F0.j_2 fourth, K4.l_2 callback,
            int changed) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    t0.k_2 composer = (t0.k_2) composerObject;
                    // The lowest bit of changed is set before I4.a_2.x converts it, the same in
                    // all three branches.
                    int flags = I4.a_2.x(this.changed | 1);
                    ShopWidgetsKt.InfoRow(this.first, this.second, (String) this.third, (String) this.fourth,
                            (K4.a_2) this.callback, composer, flags);
                    return w4.q_2.a;
                }
            case 1:
                {
                    t0.k_2 composer = (t0.k_2) composerObject;
                    int flags = I4.a_2.x(this.changed | 1);
                    FormsKt.FormField(this.first, this.second, (String) this.third, (FieldSpec) this.fourth,
                            (K4.l_2) this.callback, composer, flags);
                    return w4.q_2.a;
                }
            // Any kind other than 0 or 1 comes here and casts third to v4.a0_2. Only values from
            // the second constructor fit this branch; a String in third throws ClassCastException.
            default:
                {
                    t0.k_2 composer = (t0.k_2) composerObject;
                    int flags = I4.a_2.x(this.changed | 1);
                    InputsKt.InputField((v4.a0_2) this.third, this.first, this.second, (F0.j_2) this.fourth,
                            (K4.l_2) this.callback, composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
