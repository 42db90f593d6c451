/*
 * Holds the arguments of one V4ScreensDHubKt.showDetailCard call and repeats it each time i runs
 * with a composer. These are a SanheDetail, a primitive value, three boxed Doubles, a list and an
 * enabled flag.
 */
package com.telriza.app.ui2;

import com.telriza.app.sanhe.SanheDetail;
import java.util.List;

public final class SliderComposable implements K4.p_2 {
    public final SanheDetail style;
    public final double value;
    public final Double min;
    public final Double max;
    public final Double step;
    public final List steps;
    public final boolean enabled;
    public final int flags;

    public SliderComposable(SanheDetail sanheDetail, double d, Double d2, Double d3, Double d4, List list, boolean z, int i) {
        this.style = sanheDetail;
        // value is a primitive double, while min, max and step are boxed Double references that
        // may be null.
        this.value = d;
        this.min = d2;
        this.max = d3;
        this.step = d4;
        this.steps = list;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // Arguments keep constructor order, and flags gets its lowest bit set before I4.a_2.x.
        V4ScreensDHubKt.showDetailCard(this.style, this.value, this.min, this.max, this.step, this.steps, this.enabled, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
