/*
 * When c is called, applies one of six fixed updates to the two t0.p0_2 holders, selected by kind,
 * which the constructor takes as its first argument.
 */
package com.telriza.app.ui2;

public final class MultiStateAction2 implements K4.a_2 {
    // Selects which state update is performed.
    public final int kind;
    public final t0.p0_2 primary;
    public final t0.p0_2 secondary;

    public MultiStateAction2(int i, t0.p0_2 primary, t0.p0_2 secondary) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.primary.setValue(null);
                this.secondary.setValue("addSub");
                return w4.q_2.a;
            // Kinds 1 and 3 make the same update: both holders are set to null.
            case 1:
                this.primary.setValue(null);
                this.secondary.setValue(null);
                return w4.q_2.a;
            case 2:
                t0.p0_2 state = this.primary;
                V4ScreensDHubKt.setBoolState(state, false);
                t0.p0_2 toggled = this.secondary;
                // After primary is set to false, secondary is read through unwrapBoolState and its
                // negation is stored, so true becomes false and false becomes true.
                toggled.setValue(Boolean.valueOf(!V4ScreensDHubKt.unwrapBoolState(toggled)));
                return w4.q_2.a;
            case 3:
                this.primary.setValue(null);
                this.secondary.setValue(null);
                return w4.q_2.a;
            case 4:
                t0.p0_2 offset = this.secondary;
                // primary must hold a U4.j0_2 or null; when it is not null, h(null) is called on
                // it before the offset changes.
                U4.j0_2 job = (U4.j0_2) this.primary.getValue();
                if (job != null) {
                    job.h(null);
                }
                // Asks for the offset minus 1 through setClampedOffset with 12.0f; for example,
                // 5.0 is requested as 4.0. The value read back afterwards is what m4.d_2.f
                // receives.
                RulerScreens.setClampedOffset(12.0f, offset, ((Number) offset.getValue()).floatValue() - 1.0f);
                m4.d_2 settings = m4.d_2.INSTANCE;
                float value = ((Number) offset.getValue()).floatValue();
                settings.getClass();
                m4.d_2.f(value);
                return w4.q_2.a;
            // Every kind outside 0 to 4 lands here, setting primary to false and secondary to
            // true.
            default:
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(Boolean.TRUE);
                return w4.q_2.a;
        }
    }
}
