/*
 * Captures an enabled flag, a changed value and a target whose type depends on kind, and on i
 * calls one of two screen functions with the composer argument. The navigator constructor sets
 * kind 0, which calls DirectionPanel with the target as NavActions. The callback constructor sets
 * kind 1, which calls ImportSwitch with the target as an I4.l_2.
 */
package com.telriza.app.screens;

public final class EnabledLambda implements I4.p_2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int changed;

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Any kind other than 0 takes the ImportSwitch branch. Only the two constructors set kind,
        // so no value besides 0 and 1 can occur.
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).getClass();
                int flags = u0.p1_2.b(this.changed | 1);
                V4ScreensDHubKt.DirectionPanel((NavActions) this.target, this.enabled, composer, flags);
                return u4.q_2.a;
            default:
                ((Integer) changedArg).intValue();
                int flags2 = u0.p1_2.b(this.changed | 1);
                BackupScreens.ImportSwitch(this.enabled, (I4.l_2) this.target, composer, flags2);
                return u4.q_2.a;
        }
    }

    public EnabledLambda(NavActions navigator, boolean enabled, int changed) {
        this.kind = 0;
        this.target = navigator;
        this.enabled = enabled;
        this.changed = changed;
    }

    public EnabledLambda(boolean enabled, I4.l_2 callback, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = callback;
        this.changed = changed;
    }
}
