/*
 * Stores the arguments for MemberCatalog.showMemberGate and replays them when i is called, passing
 * the t0.k_2 taken from the first argument and changedFlags with bit 0 set.
 */
package com.telriza.app.ui2;

public final class TitledDialogLambda implements K4.p_2 {
    public final NavigationActions host;

    public final String title;

    public final boolean dismissable;

    public final B0.a_2 modifier;

    public final int changedFlags;

    /**
     * Passed unchanged as the last argument and kept apart from changedFlags, which is the only
     * value that gets bit 0 forced on.
     */
    public final int flags;

    public TitledDialogLambda(NavigationActions host, String title, boolean dismissable, B0.a_2 modifier, int changedFlags, int flags) {
        this.host = host;
        this.title = title;
        this.dismissable = dismissable;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).getClass();
        int changed = I4.a_2.x(changedFlags | 1);
        MemberCatalog.showMemberGate(host, title, dismissable, modifier, composer, changed, this.flags);
        return w4.q_2.a;
    }
}
