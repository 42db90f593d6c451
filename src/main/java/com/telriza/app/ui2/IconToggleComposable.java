/*
 * Replays one drawSelectableRow call with the values captured at construction: the two names, the
 * step text, the F0.j_2 value, the filter flag and the K4.a_2 callback.
 */
package com.telriza.app.ui2;

public final class IconToggleComposable implements K4.p_2 {
    public final String $dataName;
    public final String $canRename;
    public final String $step;
    /**
     * Despite the name $step1, this field holds the F0.j_2 that the constructor receives as
     * modifier.
     */
    public final F0.j_2 $step1;
    public final boolean filter;
    public final K4.a_2 $title;
    public final int $changed;
    public final int $displayed;

    public IconToggleComposable(String dataName, String canRename, String step, F0.j_2 modifier, boolean filter, K4.a_2 title, int changed, int displayed) {
        this.$dataName = dataName;
        this.$canRename = canRename;
        this.$step = step;
        this.$step1 = modifier;
        this.filter = filter;
        this.$title = title;
        this.$changed = changed;
        this.$displayed = displayed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // Only $changed gets its lowest bit set and goes through I4.a_2.x, while $displayed is
        // passed last exactly as stored.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        String str = this.$step;
        K4.a_2 title = this.$title;
        int i = this.$displayed;
        V4ScreensDHubKt.drawSelectableRow(this.$dataName, this.$canRename, str, this.$step1, this.filter, title, composer, changedFlags, i);
        return w4.q_2.a;
    }
}
