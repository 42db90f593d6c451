/*
 * Captures a Project, two booleans, three K4.a_2 actions, one K4.l_2 and two int flags, and passes
 * them to V4ScreensDHubKt.BuildCard each time i runs with a composer.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.Project;

public final class OptionsComposable implements K4.p_2 {
    public final Project style;
    public final boolean enabled;
    public final K4.a_2 onClick;
    public final K4.l_2 onValue;
    public final K4.a_2 onLong;
    public final boolean selected;
    public final K4.a_2 content;
    public final int flags;
    public final int extraFlags;

    /**
     * Arguments keep their constructor order all the way to BuildCard, with the composer inserted
     * before the two ints.
     */
    public OptionsComposable(Project project, boolean z, K4.a_2 noArgFunction, K4.l_2 oneArgFunction, K4.a_2 noArgFunction2, boolean z2, K4.a_2 noArgFunction3, int i, int i2) {
        this.style = project;
        this.enabled = z;
        this.onClick = noArgFunction;
        this.onValue = oneArgFunction;
        this.onLong = noArgFunction2;
        this.selected = z2;
        this.content = noArgFunction3;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // Only flags gets its lowest bit set and runs through I4.a_2.x. extraFlags goes in
        // unchanged as the last argument.
        int iUpdateChangedFlags = I4.a_2.x(this.flags | 1);
        int i = this.extraFlags;
        V4ScreensDHubKt.BuildCard(this.style, this.enabled, this.onClick, this.onValue, this.onLong, this.selected, this.content, composer, iUpdateChangedFlags, i);
        return w4.q_2.a;
    }
}
