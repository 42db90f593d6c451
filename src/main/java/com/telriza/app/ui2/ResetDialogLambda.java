/*
 * Replays V4ScreensDHubKt.FangPanel with the stored NavigationActions and visible flag, taking the
 * t0.k_2 from the first argument of i and passing changedFlags with bit 0 set.
 */
package com.telriza.app.ui2;

public final class ResetDialogLambda implements K4.p_2 {
    public final NavigationActions state;

    public final boolean visible;

    public final int changedFlags;

    public ResetDialogLambda(NavigationActions state, boolean visible, int changedFlags) {
        this.state = state;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).getClass();
        // For example, changedFlags 6 becomes 7 before it goes to I4.a_2.x.
        int changed = I4.a_2.x(changedFlags | 1);
        V4ScreensDHubKt.FangPanel(state, visible, composer, changed);
        return w4.q_2.a;
    }
}
