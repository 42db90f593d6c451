/*
 * Click callback that copies a fixed string into a state holder, guarded by a captured boolean.
 */
package com.telriza.app.dist;

/**
 * Writes the value into the state unless the flag is set.
 */
public final class SetValueIfDisabledAction implements K4.a_2 {
    public final boolean $enabled;
    public final String $value;
    public final t0.p0_2 $value$delegate;

    public SetValueIfDisabledAction(boolean z, String str, t0.p0_2 mutableState) {
        this.$enabled = z;
        this.$value = str;
        this.$value$delegate = mutableState;
    }

    @Override
    public final Object c() {
        // When $enabled is true nothing is written, so the state keeps whatever value it already
        // had; the unit value is returned either way.
        if (!this.$enabled) {
            t0.p0_2 mutableState = this.$value$delegate;
            int i2 = DistScreensKt.DistModuleId;
            mutableState.setValue(this.$value);
        }
        return w4.q_2.a;
    }
}
