/*
 * When run, copies the stored string into the given t0.p0_2 state. If dismiss is true it does
 * nothing. Either way it returns w4.q_2.a.
 */
package com.telriza.app.dist;

public final class StateUpdateAction implements K4.a_2 {

    public final boolean dismiss;
    public final String value;
    public final t0.p0_2 input;

    public StateUpdateAction(boolean dismiss, String value, t0.p0_2 input) {
        this.dismiss = dismiss;
        this.value = value;
        this.input = input;
    }

    @Override
    public final Object c() {
        if (!dismiss) {
            // reading the static field makes sure DistScreensKt is initialised
            int marker = DistScreensKt.initMarker;
            input.setValue(value);
        }

        return w4.q_2.a;
    }
}
