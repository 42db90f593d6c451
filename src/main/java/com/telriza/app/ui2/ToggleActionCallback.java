/*
 * Runs one of two click actions, chosen by i. Variant 0 records an analytics event and opens the
 * RTK connect page, and variant 1 calls one of two stored callbacks according to $item.
 */
package com.telriza.app.ui2;

public final class ToggleActionCallback implements K4.a_2 {
    public final boolean $item;
    public final Object target;
    public final int i;
    public final Object role;

    public ToggleActionCallback(int i, Object target, Object role, boolean item) {
        this.i = i;
        this.$item = item;
        this.target = target;
        this.role = role;
    }

    @Override
    public final Object c() {
        Object obj = this.role;
        Object obj2 = this.target;
        boolean z = this.$item;
        switch (this.i) {
            // Case 0 needs role to be a t0.p0_2, which it sets to null, and target to be
            // NavigationActions. AppPage.RTK_CONNECT is pushed only after the event is tracked and
            // the state is cleared.
            case 0:
                Analytics analytics = Analytics.INSTANCE;
                // When $item is true the event logged is "measure", and when it is false the event
                // is "stake".
                String mode = z ? "measure" : "stake";
                analytics.getClass();
                Analytics.track(mode);
                int i = HomeScreens.UNUSED_INDEX;
                ((t0.p0_2) obj).setValue(null);
                ((NavigationActions) obj2).getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            default:
                // Here target and role must both be K4.a_2. Target runs when $item is true and
                // role runs otherwise, so exactly one of them is called.
                if (z) {
                    ((K4.a_2) obj2).c();
                } else {
                    ((K4.a_2) obj).c();
                }
                return w4.q_2.a;
        }
    }
}
