/*
 * Picks one of three composables by kind: 0 runs SurveyScreens.SessionStateEffects, 1 runs
 * AlignScreenKt.CompassDial, and any other value runs MineScreenComponents.divider, each given the
 * stored flags with bit 0 forced on through u0.p1_2.b. The constructor takes flags before kind.
 */
package com.telriza.app.screens;

public final class KindDispatchContent implements I4.p_2 {
    public final int kind;
    public final int flags;

    public KindDispatchContent(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object i(Object $composer, Object $changed) {
        int i = this.kind;
        u0.k_2 composer = (u0.k_2) $composer;
        ((Integer) $changed).intValue();
        switch (i) {
            case 0:
                SurveyScreens.SessionStateEffects(u0.p1_2.b(this.flags | 1), composer);
                return u4.q_2.a;
            case 1:
                AlignScreenKt.CompassDial(u0.p1_2.b(this.flags | 1), composer);
                return u4.q_2.a;
            default:
                MineScreenComponents.divider(u0.p1_2.b(this.flags | 1), composer);
                return u4.q_2.a;
        }
    }
}
