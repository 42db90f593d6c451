/*
 * A composable lambda that redraws FlagActionButtons with a stored flag and two actions, one named
 * for the true case and one for the false case.
 */
package com.telriza.app.screens;

public final class FlagActionLambda implements I4.p_2 {
    public FlagActionLambda(boolean enabled, I4.a_2 onTrue, I4.a_2 onFalse, int changed$iv) {
        this.enabled = enabled;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.changed = changed$iv;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The mask comes from the captured changed value with bit 0 set, so 4 becomes 5. The
        // passed-in changed argument is only unboxed.
        FlagDialogKt.FlagActionButtons(this.enabled, this.onTrue, this.onFalse, $composer, u0.p1_2.b(this.changed | 1));
        return u4.q_2.a;
    }

    public final boolean enabled;
    public final I4.a_2 onTrue;
    public final I4.a_2 onFalse;
    public final int changed;
}
