/*
 * Writes the stored string into mutableState when c runs. Every id branch ends in the same
 * setValue call with value, so id does not change the outcome.
 */
package com.telriza.app.ui2;

public final class SetValueAction implements K4.a_2 {

    public final int id;
    public final String value;
    public final t0.p0_2 mutableState;

    /**
     * The first argument becomes value, the second becomes the target holder, and the third
     * becomes id.
     */
    public SetValueAction(String project, t0.p0_2 mutable, int n) {
        this.id = n;
        this.value = project;
        this.mutableState = mutable;
    }

    @Override
    public final Object c() {
        switch (this.id) {
            case 0:
                mutableState.setValue(value);
                break;
            case 1: {
                int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
                mutableState.setValue(value);
                break;
            }
            default:
                mutableState.setValue(value);
                break;
        }
        return w4.q_2.a;
    }
}
