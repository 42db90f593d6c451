/*
 * Switches between two states by kind. Kind 0 clears firstState through setFlag and then sets
 * secondState to true. Any other kind sets both states to null.
 */
package com.telriza.app.camera;

public final class ResetAction implements K4.a_2 {
    public final t0.p0_2 firstState;
    public final t0.p0_2 secondState;
    public final int kind;

    public ResetAction(int kind, t0.p0_2 firstState, t0.p0_2 secondState) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
        public final Object c() {
            switch (this.kind) {
                case 0:
                    CameraCompassScreenKt.setFlag(this.firstState, false);
                    this.secondState.setValue(true);
                    return w4.q_2.a;
                default:
                    this.firstState.setValue(null);
                    this.secondState.setValue(null);
                    return w4.q_2.a;
            }
    }
}
