/*
 * Holds two click actions that share a host and a state, chosen by i. Variant 0 resets the axis
 * data and opens the axis page, and the other variant turns the state off and opens the privacy
 * policy.
 */
package com.telriza.app.ui2;

import com.telriza.app.camera.CompassCalibrationKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetActionCallback implements Function0 {
    public final int i;
    public final NavigationActions host;
    public final MutableState state;

    public ResetActionCallback(NavigationActions host, MutableState state, int i) {
        this.i = i;
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        NavigationActions host2 = this.host;
        MutableState state2 = this.state;
        switch (this.i) {
            case 0:
                int i = HomeScreens.UNUSED_INDEX;
                // Clears the state, resets AxisPointStore and clears BuildingContext, all before
                // the B1_AXIS page is pushed. So all three resets have already run when the push
                // happens.
                state2.setValue(null);
                AxisPointStore.INSTANCE.getClass();
                AxisPointStore.resetAxis();
                BuildingContext.INSTANCE.getClass();
                BuildingContext.clear();
                host2.getPush().b(AppPage.B1_AXIS);
                return Unit.INSTANCE;
            default:
                // Sets the state to false through setStateValue, and then passes the host to
                // openPrivacyPolicy.
                CompassScreenKt.setStateValue(state2, false);
                CompassCalibrationKt.openPrivacyPolicy(host2);
                return Unit.INSTANCE;
        }
    }
}
