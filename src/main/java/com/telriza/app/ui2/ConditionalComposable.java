/*
 * Stores the arguments for one of two calls, fixed by the constructor used. The Double constructor
 * sets kind 0, and i then draws DiagramsKt.AzimuthDiagram. The String constructor sets kind 1, and
 * i then draws V4ScreensDHubKt.ShowUpDownRow.
 */
package com.telriza.app.ui2;

public final class ConditionalComposable implements K4.p_2 {
    public final int kind;
    public final Object value;
    public final Object other;
    public final String label;
    /**
     * value, other and callback are shared by both kinds and hold different types in each.
     * callback stores the K4.l_2 in kind 0 and the second K4.a_2 in kind 1, and i casts every
     * field back according to kind.
     */
    public final w4.c_2 callback;
    public final F0.j_2 modifier;
    public final int flags;

    public ConditionalComposable(Double d, Double d2, String str, K4.l_2 oneArgFunction, F0.j_2 modifier, int i) {
        this.kind = 0;
        this.value = d;
        this.other = d2;
        this.label = str;
        this.callback = oneArgFunction;
        this.modifier = modifier;
        this.flags = i;
    }

    public ConditionalComposable(String str, String str2, F0.j_2 modifier, K4.a_2 noArgFunction, K4.a_2 noArgFunction2, int i) {
        this.kind = 1;
        this.label = str;
        this.value = str2;
        this.modifier = modifier;
        this.other = noArgFunction;
        this.callback = noArgFunction2;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        F0.j_2 modifier = this.modifier;
        switch (i) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Number) obj2).getClass();
                // value and other are the two Doubles here, passed as boxed values in constructor
                // order.
                DiagramsKt.AzimuthDiagram((Double) this.value, (Double) this.other, this.label, (K4.l_2) this.callback, modifier, composer, I4.a_2.x(this.flags | 1));
                break;
            // Only kind 1 reaches this branch, because kind is final and set to 0 or 1 only by the
            // constructors.
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Number) obj2).intValue();
                V4ScreensDHubKt.ShowUpDownRow(this.label, (String) this.value, modifier, (K4.a_2) this.other, (K4.a_2) this.callback, composer2, I4.a_2.x(this.flags | 1));
                break;
        }
        return w4.q_2.a;
    }
}
