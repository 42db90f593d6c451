/*
 * Serves two callers, told apart by the constructor used. The (int, K4.l_2, int) form sets kind 0,
 * and i then draws AppNavigationKt.BottomTabBar with the index and the handler. The (String, int,
 * int) form sets kind 1, and i then draws V4ScreensDHubKt.drawInputField. payload holds either the
 * handler or the string, and the cast in i depends on kind matching it.
 */
package com.telriza.app.ui2;

public final class ClickOrLabelLambda implements K4.p_2 {
    /**
     * Set only by the constructors, to 0 or 1; any value other than 0 takes the default branch.
     */
    public final int kind;

    public final int index;

    public final Object payload;

    public final int changedFlags;

    public ClickOrLabelLambda(int index, K4.l_2 items, int changedFlags) {
        this.kind = 0;
        this.index = index;
        this.payload = items;
        this.changedFlags = changedFlags;
    }

    public ClickOrLabelLambda(String value, int index, int changedFlags) {
        this.kind = 1;
        this.payload = value;
        this.index = index;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        Integer intValue = (Integer) flags;
        switch (kind) {
            case 0: {
                intValue.intValue();
                // For changedFlags 2, the value passed on is 3.
                int changed = I4.a_2.x(changedFlags | 1);
                AppNavigationKt.BottomTabBar(index, (K4.l_2) payload, composer, changed);
                break;
            }
            // Kind 1 lands here, so payload must be the String given to the second constructor.
            default: {
                intValue.getClass();
                int changed = I4.a_2.x(changedFlags | 1);
                V4ScreensDHubKt.drawInputField((String) payload, index, composer, changed);
                break;
            }
        }
        return w4.q_2.a;
    }
}
