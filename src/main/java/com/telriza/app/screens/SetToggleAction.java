package com.telriza.app.screens;

public final class SetToggleAction implements I4.a_2 {
    /**
     * This is captured when the action is built and is not read again from $flags.
     */
    public final boolean $selected;
    public final E0.s_2 $flags;
    public final int $v;

    public SetToggleAction(boolean z, E0.s_2 flags, int i) {
        this.$selected = z;
        this.$flags = flags;
        this.$v = i;
    }

    @Override
    public final Object a() {
        if (this.$selected) {
            // The value is boxed, so v is matched as an element value.
            this.$flags.remove(Integer.valueOf(this.$v));
        } else {
            this.$flags.add(Integer.valueOf(this.$v));
        }
        return u4.q_2.a;
    }
}
