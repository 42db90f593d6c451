/*
 * Handles a drag step by moving an offset against the drag. It reads the current offset, subtracts
 * twice the drag delta divided by sensitivity, and stores the result through
 * RulerScreens.setClampedOffset using limit.
 */
package com.telriza.app.ui2;

public final class DragEndAction implements K4.p_2 {
    public DragEndAction(Z0.d_2 density, float sensitivity, t0.p0_2 offsetState, float limit) {
        this.density = density;
        this.sensitivity = sensitivity;
        this.offsetState = offsetState;
        this.limit = limit;
    }

    @Override
    public final Object i(Object eventArg, Object deltaArg) {
        Y0.w_2 event = (Y0.w_2) eventArg;
        float floatValue = ((Float) deltaArg).floatValue();
        long uptime = event.b;
        long position = event.c;
        // density.a receives the event's b and c fields before the offset is read.
        density.a(uptime, position);
        t0.p0_2 offsetState = this.offsetState;
        float readFloatValue = RulerScreens.readFloatValue(offsetState);
        float sensitivity = this.sensitivity;
        float f2 = 2.0f;
        // For example, offset 10, delta 30 and sensitivity 3 give 10 - (30 / 3) * 2 = -10 before
        // clamping. A sensitivity of 0 yields an infinite or NaN value from float division.
        float offset = readFloatValue - ((floatValue / sensitivity) * f2);
        
        RulerScreens.setClampedOffset(limit, offsetState, offset);
        // event.a() is called after the offset is stored, once per drag step.
        event.a();
        return w4.q_2.a;
    }
    public final Z0.d_2 density;
    public final float sensitivity;
    public final t0.p0_2 offsetState;
    public final float limit;
}
