/*
 * Runs one of four state updates in c(), chosen by mode. These are: null both states; set false
 * then true; store DegreeTarget.MEN and call DestinyScreensKt.setFlag with true; or stop a running
 * job and step a number up by one.
 */
package com.telriza.app.ui2;

public final class ResetStateAction4 implements K4.a_2 {

    /**
     * Values 0, 1 and 2 pick the fixed cases. Any other value, negatives included, takes the
     * stepping branch, which expects firstState to hold a U4.j0_2 or null and secondState to hold
     * a Number.
     */
    public final int mode;
    public final t0.p0_2 firstState;
    public final t0.p0_2 secondState;


    public ResetStateAction4(int mode, t0.p0_2 firstState, t0.p0_2 secondState) {
        this.mode = mode;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                int spacing = ChartScreens.DEFAULT_SPACING;
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return w4.q_2.a;

            case 1:
                this.firstState.setValue(Boolean.FALSE);
                this.secondState.setValue(Boolean.TRUE);
                return w4.q_2.a;

            case 2:
                DegreeTarget target = DegreeTarget.MEN;
                int mode = DestinyScreensKt.DEFAULT_MODE;
                this.firstState.setValue(target);
                DestinyScreensKt.setFlag(this.secondState, true);
                return w4.q_2.a;

            default:
                // Cancel the running job, then step the value up by one
                U4.j0_2 currentJob = (U4.j0_2) this.firstState.getValue();
                if (currentJob != null) {
                    // When the job is null this call is skipped, and the step below still happens.
                    currentJob.h(null);
                }

                t0.p0_2 secondState = this.secondState;
                // For example, 7.0 in the state gives nextValue 8.0, which is passed with 12.0 to
                // setClampedOffset. A null or non-Number value throws at this line.
                float nextValue = ((Number) secondState.getValue()).floatValue() + 1.0f;
                ValueSlider.setClampedOffset(12.0F, secondState, nextValue);

                m4.d_2 settings = m4.d_2.INSTANCE;
                // The state is read again instead of reusing nextValue, so m4.d_2.f receives
                // whatever setClampedOffset stored, not necessarily the incremented number.
                float updatedValue = ((Number) this.secondState.getValue()).floatValue();

                settings.getClass();
                m4.d_2.f(updatedValue);

                return w4.q_2.a;
        }
    }
}
