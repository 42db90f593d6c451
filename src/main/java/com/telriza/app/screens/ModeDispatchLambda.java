/*
 * Replays one of three composables that all take a label, an enabled flag and a click action, plus
 * a change mask built from the stored flags. The kind field chooses between
 * V4ScreensLuopanDialKt.saveOptionButton, ProjectPageKt.selectableOption and
 * LuopanHelper.drawLabeledCard.
 */
package com.telriza.app.screens;

public final class ModeDispatchLambda implements I4.p_2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final I4.a_2 action;
    public final int flags$delegate;

    /**
     * The constructor takes flags and kind first, then action, label and enabled, which is not the
     * field order. Callers must keep that order.
     */
    public ModeDispatchLambda(int flags, int kind, I4.a_2 action, String label, boolean enabled) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        // Kind 0 is saveOptionButton, kind 1 is selectableOption, and every other kind is
        // drawLabeledCard.
        switch (kind) {
            case 0: {
                // getClass() only forces a null check on the change value, which the Integer cast
                // above has already type-checked. The other branches unbox it instead, and the
                // value itself is unused everywhere.
                changedValue.getClass();
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                V4ScreensLuopanDialKt.saveOptionButton(this.label, this.enabled, this.action, composer, changed);
                return u4.q_2.a;
            }
            case 1: {
                changedValue.intValue();
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                ProjectPageKt.selectableOption(this.label, this.enabled, this.action, composer, changed);
                return u4.q_2.a;
            }
            default: {
                changedValue.intValue();
                int changed = u0.p1_2.b(this.flags$delegate | 1);
                LuopanHelper.drawLabeledCard(this.label, this.enabled, this.action, composer, changed);
                return u4.q_2.a;
            }
        }
    }
}
