/*
 * Handles a slider change by reading the change's d() value as a float and storing it through
 * RulerScreens.setClampedOffset, with scale as the limit.
 */
package com.telriza.app.ui2;

public final class SliderChangeHandler2 implements K4.l_2 {
    public SliderChangeHandler2(float scale, t0.p0_2 valueState) {
        this.scale = scale;
        this.valueState = valueState;
    }

    @Override
    public final Object b(Object change) {
        // A change whose d() is not a Number throws ClassCastException here, and the state is left
        // unchanged.
        float floatValue = ((Number) ((X.d_2) change).d()).floatValue();
        
        RulerScreens.setClampedOffset(scale, valueState, floatValue);
        return w4.q_2.a;
    }
    public final float scale;
    public final t0.p0_2 valueState;
}
