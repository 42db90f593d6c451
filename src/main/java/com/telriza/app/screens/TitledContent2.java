/*
 * Holds the arguments for V4ScreensDHubKt.InfoCard, including a C0.a_2 lambda. It replays them in
 * constructor order when invoked with a composer, with flags given bit 0 and passed through
 * u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class TitledContent2 implements I4.p_2 {
    public final String title;
    public final String text;
    public final boolean enabled;
    public final I4.a_2 onPrimary;
    public final I4.a_2 onSecondary;
    public final C0.a_2 colors;
    public final int flags;

    /**
     * The two I4.a_2 callbacks are told apart only by position. The first becomes onPrimary and
     * the second onSecondary, and InfoCard receives them in that order.
     */
    public TitledContent2(String str, String str2, boolean z, I4.a_2 function0, I4.a_2 function02, C0.a_2 composableLambda, int i) {
        this.title = str;
        this.text = str2;
        this.enabled = z;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.colors = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        String str = this.title;
        C0.a_2 composableLambda = this.colors;
        V4ScreensDHubKt.InfoCard(str, this.text, this.enabled, this.onPrimary, this.onSecondary, composableLambda, composer, changed);
        return u4.q_2.a;
    }
}
