/*
 * A composable lambda that redraws InfoActionCard from three strings, a G0.j_2 handle, a flag and
 * an action, all captured at construction.
 */
package com.telriza.app.screens;

public final class FullActionLambda implements I4.p_2 {
    public FullActionLambda(String first, String second, String third, G0.j_2 handle, boolean flag, I4.a_2 action, int changed, int count) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.handle = handle;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
        this.count = count;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // The second argument is neither read nor cast. The mask comes from changed | 1, so 0
        // becomes 1, and count is passed through untouched as the final argument.
        V4ScreensDHubKt.InfoActionCard(this.first, this.second, this.third, this.handle, this.flag, this.action, $composer, u0.p1_2.b(this.changed | 1), this.count);
        return u4.q_2.a;
    }

    public final String first;
    public final String second;
    public final String third;
    public final G0.j_2 handle;
    public final boolean flag;
    public final I4.a_2 action;
    public final int changed;
    public final int count;
}
