package com.telriza.app.screens;

/**
 * Mode 0 and the default branch do the same thing: primary becomes false and secondary becomes
 * true.
 */
public final class ToggleAction implements I4.a_2 {
    public final int mode;
    public final u0.n0_2 primary;
    public final u0.n0_2 secondary;

    public ToggleAction(u0.n0_2 primary, u0.n0_2 secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(Boolean.TRUE);
                return u4.q_2.a;
            case 1: {
                V4ScreensDHubKt.writeFlagState(this.primary, false);
                u0.n0_2 secondary = this.secondary;
                // Mode 1 flips secondary, so true becomes false and false becomes true, after
                // clearing primary.
                secondary.setValue(!V4ScreensDHubKt.readBooleanState(secondary));
                return u4.q_2.a;
            }
            default:
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(Boolean.TRUE);
                return u4.q_2.a;
        }
    }
}
