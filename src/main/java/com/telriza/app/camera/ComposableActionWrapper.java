/*
 * Adapts four composable calls to the two-argument i method. kind picks which composable runs, and
 * target is cast to the parameter that composable needs. The stored changedFlags, with the lowest
 * bit set, go through p1_2.b before being passed on.
 */
package com.telriza.app.camera;

import com.telriza.app.bazhai.BazhaiResult;
import com.telriza.app.ui.ConsentScreens;
import com.telriza.app.screens.DiscoverScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import u0.p1_2;

public final class ComposableActionWrapper implements I4.p_2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    public ComposableActionWrapper(int changedFlags, int kind, Object target) {

        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {

        u0.k_2 composer = (u0.k_2) obj;
        // The second argument is only unboxed or null-checked and its value is never used, so a
        // null here throws NullPointerException in each branch.
        Integer unused = (Integer) obj2;
        switch (this.kind) {
            case 0:
                unused.getClass();
                int changed = p1_2.b(this.changedFlags | 1);
                CompassCalibrationKt.CalibrationGuideDialog((I4.a_2) this.target, composer, changed);
                break;
            case 1:
                unused.intValue();
                int changed2 = p1_2.b(this.changedFlags | 1);
                ConsentScreens.ConsentScreen((I4.a_2) this.target, composer, changed2);
                break;
            case 2:
                unused.intValue();
                int changed3 = p1_2.b(this.changedFlags | 1);
                DiscoverScreensKt.NewbieProgress((I4.a_2) this.target, composer, changed3);
                break;
            // Any kind other than 0, 1 or 2 lands here and expects a BazhaiResult target.
            default:
                unused.intValue();
                int changed4 = p1_2.b(this.changedFlags | 1);
                V4ScreensDHubKt.showSummary((BazhaiResult) this.target, composer, changed4);
        }
        return u4.q_2.a;
    }
}
