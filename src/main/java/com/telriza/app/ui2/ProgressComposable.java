/*
 * Holds a string, an m4.e_2, two boxed Doubles, a float and an action, and replays them into
 * V4ScreensDHubKt.drawRulerDialog whenever i is invoked.
 */
package com.telriza.app.ui2;

public final class ProgressComposable implements K4.p_2 {
    public final String text;
    public final m4.e_2 style;
    public final Double min;
    public final Double max;
    public final float fraction;
    public final K4.a_2 onClick;
    public final int flags;

    public ProgressComposable(String str, m4.e_2 style, Double d, Double d2, float f, K4.a_2 noArgFunction, int i) {
        this.text = str;
        this.style = style;
        this.min = d;
        this.max = d2;
        this.fraction = f;
        this.onClick = noArgFunction;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        V4ScreensDHubKt.drawRulerDialog(this.text, this.style, this.min, this.max, this.fraction, this.onClick, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
