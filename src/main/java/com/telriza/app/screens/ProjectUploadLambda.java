/*
 * Replays LuopanHelper.InfoRow with a stored label, a long id, value, unit and hint strings, and
 * an action. The change mask is derived from the stored flags through u0.p1_2.b with the lowest
 * bit set.
 */
package com.telriza.app.screens;

public final class ProjectUploadLambda implements I4.p_2 {
    public final String label;
    public final long id;
    public final String value;
    public final String unit;
    public final String hint;
    public final I4.a_2 action;
    public final int flags$delegate;

    public ProjectUploadLambda(String label, long id, String value, String unit, String hint, I4.a_2 action, int flags) {
        this.label = label;
        this.id = id;
        this.value = value;
        this.unit = unit;
        this.hint = hint;
        this.action = action;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        // The long id sits between label and value in InfoRow's parameter list, so the fields must
        // stay in this order.
        LuopanHelper.InfoRow(this.label, this.id, this.value, this.unit, this.hint, this.action, composer, changed);
        return u4.q_2.a;
    }
}
