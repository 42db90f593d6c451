/*
 * Captures a text, a long value, an action and a changed value. On i it passes them in that order,
 * with the composer argument, to CopyableLabel for kind 0, ClickableLabel for kind 1, or
 * mapAppButton for any other kind.
 */
package com.telriza.app.screens;

public final class TextValueLambda implements I4.p_2 {
    public final int kind;
    public final I4.a_2 action;
    public final String text;
    public final long value;
    public final int changed;

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                int flags = u0.p1_2.b(this.changed | 1);
                CoordinateHelper.CopyableLabel(this.text, this.value, this.action, composer, flags);
                return u4.q_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                int flags2 = u0.p1_2.b(this.changed | 1);
                AxisScreens.ClickableLabel(this.text, this.value, this.action, composer, flags2);
                return u4.q_2.a;
            default:
                ((Integer) changedArg).intValue();
                int flags3 = u0.p1_2.b(this.changed | 1);
                ProjectMapUtil.mapAppButton(this.text, this.value, this.action, composer, flags3);
                return u4.q_2.a;
        }
    }

    /**
     * kind is the last constructor argument. All three branches take the same argument types, so a
     * wrong kind still runs but calls a different function.
     */
    public TextValueLambda(String text, long value, I4.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
        this.action = action;
        this.changed = changed;
    }
}
