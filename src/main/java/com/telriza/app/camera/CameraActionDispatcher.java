package com.telriza.app.camera;

import com.telriza.app.dianji.DianjiReadScreenKt;
import com.telriza.app.shop.ShopSearchScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.MeasureScreensKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

/**
 * Renders one of ten composable screens chosen by actionIndex, passing the same host to each. The
 * constructor takes flags first, then actionIndex and host, unlike the field order.
 */
public final class CameraActionDispatcher implements I4.p_2 {
    public final int actionIndex;
    public final NavActions host;
    public final int flags;

    public CameraActionDispatcher(int flags, int actionIndex, NavActions host) {
        this.actionIndex = actionIndex;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object i(Object input, Object value) {
        int actionIndex = this.actionIndex;
        // The first argument must be a u0.k_2 and the second an Integer, or the casts throw
        // ClassCastException. The Integer is unboxed and its value ignored.
        u0.k_2 composer = (u0.k_2) input;
        ((Integer) value).intValue();
        // Any index outside 0 to 8, including negative ones, falls through to SurveyDetailScreen.
        switch (actionIndex) {
            case 0:
                // The low bit is always set on the stored flags before u0.p1_2.b, identically on
                // every branch.
                int changed = u0.p1_2.b(flags | 1);
                CameraStateKt.cameraCompassScreen(this.host, composer, changed);
                return u4.q_2.a;
            case 1:
                int changed1 = u0.p1_2.b(flags | 1);
                DianjiReadScreenKt.DianjiReadScreen(this.host, composer, changed1);
                return u4.q_2.a;
            case 2:
                int changed2 = u0.p1_2.b(flags | 1);
                ShopSearchScreenKt.ShopSearchScreen(this.host, composer, changed2);
                return u4.q_2.a;
            case 3:
                int changed3 = u0.p1_2.b(flags | 1);
                AlignScreenKt.PointArrivalScreen(this.host, composer, changed3);
                return u4.q_2.a;
            case 4:
                int changed4 = u0.p1_2.b(flags | 1);
                AlignScreenKt.AlignScreen(this.host, composer, changed4);
                return u4.q_2.a;
            case 5:
                int changed5 = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.SetupScreen(this.host, composer, changed5);
                return u4.q_2.a;
            case 6:
                int changed6 = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.resultBScreen(this.host, composer, changed6);
                return u4.q_2.a;
            case 7:
                int changed7 = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.projectCenterScreen(this.host, composer, changed7);
                return u4.q_2.a;
            case 8:
                int changed8 = u0.p1_2.b(flags | 1);
                MeasureScreensKt.ManualEntryScreen(this.host, composer, changed8);
                return u4.q_2.a;
            default:
                int changed9 = u0.p1_2.b(flags | 1);
                SurveyScreensKt.SurveyDetailScreen(this.host, composer, changed9);
                return u4.q_2.a;
        }
    }
}
