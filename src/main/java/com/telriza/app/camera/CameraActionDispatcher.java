/*
 * Renders one of ten full-screen composables chosen by a fixed index, acting as the content lambda
 * Compose calls with a Composer and an Integer. Each instance captures the navigation host, the
 * screen index and the caller's changed flags. Every branch computes the flags the same way and
 * passes the host and Composer to its screen. The index never changes after construction, so one
 * instance always draws the same screen.
 */
package com.telriza.app.camera;

import com.telriza.app.dianji.DianjiReadScreenKt;
import com.telriza.app.shop.ShopSearchScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.MeasureScreensKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraActionDispatcher implements Function2 {
    /**
     * Values 0 to 8 map to the explicit cases; any other value, negative ones included, falls to
     * SurveyDetailScreen.
     */
    public final int actionIndex;
    public final NavActions host;
    /**
     * Changed-flags mask captured from the composable that created this lambda; each invocation
     * reuses it instead of the Integer passed to invoke.
     */
    public final int flags;

    public CameraActionDispatcher(int flags, int actionIndex, NavActions host) {
        this.actionIndex = actionIndex;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object input, Object value) {
        int actionIndex = this.actionIndex;
        Composer composer = (Composer) input;
        ((Integer) value).intValue();
        switch (actionIndex) {
            case 0:
                // Bit 0 is ORed into the captured mask and the result goes through the runtime's
                // updateChangedFlags before reaching the screen; every case repeats this step with
                // the same captured flags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CameraStateKt.cameraCompassScreen(this.host, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DianjiReadScreenKt.DianjiReadScreen(this.host, composer, changed1);
                return Unit.INSTANCE;
            case 2:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ShopSearchScreenKt.ShopSearchScreen(this.host, composer, changed2);
                return Unit.INSTANCE;
            case 3:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AlignScreenKt.PointArrivalScreen(this.host, composer, changed3);
                return Unit.INSTANCE;
            case 4:
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AlignScreenKt.AlignScreen(this.host, composer, changed4);
                return Unit.INSTANCE;
            case 5:
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                V4ScreensDHubKt.SetupScreen(this.host, composer, changed5);
                return Unit.INSTANCE;
            case 6:
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                V4ScreensDHubKt.resultBScreen(this.host, composer, changed6);
                return Unit.INSTANCE;
            case 7:
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                V4ScreensDHubKt.projectCenterScreen(this.host, composer, changed7);
                return Unit.INSTANCE;
            case 8:
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MeasureScreensKt.ManualEntryScreen(this.host, composer, changed8);
                return Unit.INSTANCE;
            default:
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SurveyScreensKt.SurveyDetailScreen(this.host, composer, changed9);
                return Unit.INSTANCE;
        }
    }
}
