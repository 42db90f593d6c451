/*
 * Deletes a point on the azimuth screen when called. It passes the layout, five D0.w_2 states and
 * two t0.p0_2 styles, all captured at construction, to AzimuthScreenPanels.deletePoint.
 */
package com.telriza.app.ui2;

public final class ResetStateAction3 implements K4.a_2 {
    public ResetStateAction3(D0.u_2 layout, D0.w_2 firstState, D0.w_2 secondState, D0.w_2 thirdState, D0.w_2 fourthState, D0.w_2 fifthState, t0.p0_2 primaryStyle, t0.p0_2 secondaryStyle, int caseIndex) {
        this.caseIndex = caseIndex;
        this.layout = layout;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.primaryStyle = primaryStyle;
        this.secondaryStyle = secondaryStyle;
    }

    @Override
    public final Object c() {
        // Both branches make the same deletePoint call with the same arguments. Any caseIndex,
        // including out-of-range values, therefore has the same effect.
        switch (caseIndex) {
            case 0:
                // The states go in constructor order, first through fifth, then primaryStyle and
                // secondaryStyle; swapping fields here would hand deletePoint the wrong state.
                AzimuthScreenPanels.deletePoint(layout, firstState, secondState, thirdState, fourthState, fifthState, primaryStyle, secondaryStyle);
                return w4.q_2.a;
            default:
                AzimuthScreenPanels.deletePoint(layout, firstState, secondState, thirdState, fourthState, fifthState, primaryStyle, secondaryStyle);
                return w4.q_2.a;
        }
    }
    public final int caseIndex;
    public final D0.u_2 layout;
    public final D0.w_2 firstState;
    public final D0.w_2 secondState;
    public final D0.w_2 thirdState;
    public final D0.w_2 fourthState;
    public final D0.w_2 fifthState;
    public final t0.p0_2 primaryStyle;
    public final t0.p0_2 secondaryStyle;
}
