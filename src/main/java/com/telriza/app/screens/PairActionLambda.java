/*
 * Captures two actions and a changed value. On i it passes both actions in stored order, with the
 * composer argument, to NavCopyButtons for kind 0, backupDialog for kind 1, or ActionButtons for
 * any other kind.
 */
package com.telriza.app.screens;

public final class PairActionLambda implements I4.p_2 {
    public final int kind;
    public final I4.a_2 firstAction;
    public final I4.a_2 secondAction;
    public final int changed;

    /**
     * The parameter order is changed, kind, then the two actions. firstAction always becomes the
     * first action argument of the called function, so swapping them here swaps which action each
     * function receives first.
     */
    public PairActionLambda(int changed, int kind, I4.a_2 firstAction, I4.a_2 secondAction) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int flags = u0.p1_2.b(this.changed | 1);
                CoordinateHelper.NavCopyButtons(this.firstAction, this.secondAction, composer, flags);
                return u4.q_2.a;
            case 1:
                int flags2 = u0.p1_2.b(this.changed | 1);
                BackupScreens.backupDialog(this.firstAction, this.secondAction, composer, flags2);
                return u4.q_2.a;
            default:
                int flags3 = u0.p1_2.b(this.changed | 1);
                SurveyScreensKt.ActionButtons(this.firstAction, this.secondAction, composer, flags3);
                return u4.q_2.a;
        }
    }
}
