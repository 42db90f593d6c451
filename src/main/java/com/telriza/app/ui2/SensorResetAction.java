/*
 * Runs one of two reset-and-navigate sequences chosen by $kind, always writing $confirmReset
 * first, then resetting shared stores, and pushing the next AppPage last.
 */
package com.telriza.app.ui2;

public final class SensorResetAction implements K4.a_2 {
    public final int $kind;
    public final t0.p0_2 $confirmReset;
    public final NavigationActions $navigation;

    public SensorResetAction(NavigationActions navigationActions, t0.p0_2 mutableState, int i) {
        this.$kind = i;
        this.$navigation = navigationActions;
        this.$confirmReset = mutableState;
    }

    @Override
    public final Object c() {
        NavigationActions navigationActions = this.$navigation;
        t0.p0_2 mutableState = this.$confirmReset;
        switch (this.$kind) {
            // Kind 0 sets the flag to false, marks a measure return, resets the axis store and
            // pushes B1_AXIS.
            case 0:
                mutableState.setValue(Boolean.FALSE);
                MeasureState.setMeasureReturn(true);
                AxisPointStore.resetAxis();
                navigationActions.getPush().b(AppPage.B1_AXIS);
                return w4.q_2.a;
            // Any other kind sets the state to null rather than false, calls
            // AxisPointStore.clearAzPts, resets SessionState, clears BuildingContext, then pushes
            // B4_AZIMUTH.
            default:
                int i = HomeScreens.UNUSED_INDEX;
                mutableState.setValue(null);
                AxisPointStore.clearAzPts();
                SessionState.reset();
                BuildingContext.clear();
                navigationActions.getPush().b(AppPage.B4_AZIMUTH);
                return w4.q_2.a;
        }
    }
}
