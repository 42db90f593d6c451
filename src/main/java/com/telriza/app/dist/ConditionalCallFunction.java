/*
 * Replays either AccountInfo or DiscoverHeader with captured values when invoked with a composer
 * and flags. The constructor that is used fixes caseIndex. The single shared value field holds a
 * DistTeamItem in one case and an action in the other.
 */
package com.telriza.app.dist;

import com.telriza.app.ui2.V4ScreensDiscoverKt;

/**
 * Restart lambdas that re-invoke AccountInfo or DiscoverHeader with the captured arguments.
 */
public final class ConditionalCallFunction implements K4.p_2 {

    /** 0 = AccountInfo, 1 = DiscoverHeader */
    public final int caseIndex;
    /**
     * Typed as Object because it holds a DistTeamItem when caseIndex is 0 and a K4.a_2 when it is
     * 1; i() casts it to match.
     */
    public final java.lang.Object value;
    public final boolean flag;
    public final int mask;

    public ConditionalCallFunction(DistTeamItem distTeamItem, boolean flag, int mask) {
        caseIndex = 0;
        this.value = distTeamItem;
        this.flag = flag;
        this.mask = mask;
    }

    /**
     * flag comes before the action here, the reverse of the first constructor's order, and
     * DiscoverHeader also takes flag before the action.
     */
    public ConditionalCallFunction(boolean flag, K4.a_2 action, int mask) {
        caseIndex = 1;
        this.flag = flag;
        this.value = action;
        this.mask = mask;
    }

    @Override
    public final java.lang.Object i(java.lang.Object composer, java.lang.Object flags) {
        int index = caseIndex;
        t0.k_2 composer0 = (t0.k_2) composer;
        ((Integer) flags).intValue();
        switch (index) {
            case 0: {
                // Bit 0 of mask is forced on, so 2 becomes 3.
                int changed = I4.a_2.x(mask | 1);
                DistScreensKt.AccountInfo((DistTeamItem) value, flag, composer0, changed);
                return w4.q_2.a;
            }

            default: {
                int changed = I4.a_2.x(mask | 1);
                V4ScreensDiscoverKt.DiscoverHeader(flag, (K4.a_2) value, composer0, changed);
                return w4.q_2.a;
            }
        }
    }
}
