/*
 * Captures every argument of a HomeScreens.SessionStatusCard call: the icon id, the start and end
 * times, the label, the modifier and the click callback. i repeats that call unchanged with the
 * composer it receives, so the card can be redrawn from these saved values alone.
 */
package com.telriza.app.ui2;

public final class SessionStatusCardRecompose implements K4.p_2 {

    public final int C$iconId;
    public final long C$startMillis;
    public final long C$endMillis;
    public final String C$label;
    public final F0.j_2 C$modifier;
    public final K4.a_2 C$onClick;
    public final int C$$changed;

    public SessionStatusCardRecompose(int iconId, long startMillis, long endMillis, String label, F0.j_2 modifier,
            K4.a_2 onClick, int changed) {
        this.C$iconId = iconId;
        this.C$startMillis = startMillis;
        this.C$endMillis = endMillis;
        this.C$label = label;
        this.C$modifier = modifier;
        this.C$onClick = onClick;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are ORed with 1 before going through I4.a_2.x. Every other argument is
        // passed on in the order the constructor received it.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        HomeScreens.SessionStatusCard(this.C$iconId, this.C$startMillis, this.C$endMillis, this.C$label, this.C$modifier, this.C$onClick, composer, changedFlags);
        return w4.q_2.a;
    }
}
