/*
 * Wraps one I4.a_2 action and replays either LuBanRuler.ActionRow (mode 0) or
 * ActionPanelKt.ActionPanel (any other mode) with it.
 */
package com.telriza.app.screens;

public final class ScopedContentLambda implements I4.p_2 {
    public final I4.a_2 action;
    public final int flags;
    public final int mode;

    /**
     * The argument order differs from the fields: flags comes first and action last.
     */
    public ScopedContentLambda(int flags, int mode, I4.a_2 action) {
        this.mode = mode;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0: {
                // Both branches set bit 0 of flags before u0.p1_2.b, so 0 becomes 1.
                int updatedFlags = u0.p1_2.b(flags | 1);
                LuBanRuler.ActionRow(this.action, composer, updatedFlags);
                return u4.q_2.a;
            }
            default: {
                int updatedFlags = u0.p1_2.b(flags | 1);
                ActionPanelKt.ActionPanel(this.action, composer, updatedFlags);
                return u4.q_2.a;
            }
        }
    }
}
