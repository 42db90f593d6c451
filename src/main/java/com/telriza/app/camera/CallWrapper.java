/*
 * Stores one composable call's arguments so the call can be replayed with a composer. When
 * invoked, it picks one of eight screen functions by kind, casts first and second to that
 * function's parameter types, and calls it with the stored changed mask. The kind, first and
 * second given to the constructor must match one another, because a mismatch only shows up as a
 * ClassCastException inside invoke.
 */
package com.telriza.app.camera;

import com.telriza.app.member.MemberBundles;
import com.telriza.app.onboarding.OnboardingGuideKt;
import com.telriza.app.shop.OrderDetailScreenKt;
import com.telriza.app.tianxi.ChartData;
import com.telriza.app.ui2.AlmanacEntry;
import com.telriza.app.ui2.AlmanacScreens;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.ChartDay;
import com.telriza.app.ui2.MineComposablesKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.TianxiUi;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

/** 组合函数的重组回调，按 kind 选择要重新调用的函数 */
public final class CallWrapper implements K4.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Arguments arrive in the order changed, kind, first, second, which differs from the field
     * order, so callers must pass changed first.
     */
    public CallWrapper(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sets bit 0 of the stored mask on every replay, so 4 becomes 5 and 5 stays 5. Each branch
        // then passes the result through I4.a_2.x before use.
        int flags = this.changed | 1;
        // Both arguments are cast up front. The second is cast only so the call fails at once if
        // it is not an Integer, and its value never affects flags.
        t0.Composer composer = (t0.Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                CameraCompassScreenKt.CameraPanel((CameraPanelState) this.first, (K4.Function0) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
            case 1:
                OnboardingGuideKt.OnboardingGuide((AppPage) this.first, (NavigationActions) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
            case 2: {
                // DetailScaffold takes the converted flags first, and the content comes from first
                // and goes after the Function0 taken from second, unlike the other branches.
                int x = I4.a_2.x(flags);
                K4.Function2 content = (K4.Function2) this.first;
                OrderDetailScreenKt.DetailScaffold(x, (K4.Function0) this.second, content, composer);
                return w4.Unit.INSTANCE;
            }
            case 3:
                V4ScreensCKt.InputField((String) this.first, (K4.Function1) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
            case 4:
                V4ScreensDHubKt.LabeledList((String) this.first, (List) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
            case 5:
                MineComposablesKt.BundleCard((MemberBundles.Bundle) this.first, (F0.j_2) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
            case 6:
                AlmanacScreens.AlmanacSection((v4.F_2) this.first, (AlmanacEntry) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
            // Kind 7 and every unmatched value, including negatives, fall through to ChartDayCard.
            default:
                TianxiUi.ChartDayCard((ChartDay) this.first, (ChartData) this.second, composer, I4.a_2.x(flags));
                return w4.Unit.INSTANCE;
        }
    }
}
