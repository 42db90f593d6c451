/*
 * Packs one of eight two-argument render calls into an object that implements K4.p_2, so the call
 * can be stored and run later through i. The constructor captures a kind selector, two arguments
 * and the changed flags. i casts both arguments to the types the chosen target expects, forwards
 * the object passed in as composer, and returns w4.q_2.a. The kind must match the argument types
 * supplied at construction, otherwise the casts in i throw ClassCastException.
 */
package com.telriza.app.dist;

import com.telriza.app.luopanapi.LuopanDetail;
import com.telriza.app.onboarding.OnboardingGuideKt;
import com.telriza.app.shop.ShopHomeScreenKt;
import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.DayDetailPanels;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

public final class ActionDispatcher implements K4.p_2 {

    /**
     * Selects the target in i: 0 to 6 each pick one call, and every other value, negative ones
     * included, falls to the last target.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Flags given at construction. i always passes them with bit 0 set (flags | 1) through
     * I4.a_2.x and never uses its own second argument for this.
     */
    public final int changed;


    public ActionDispatcher(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedArg) {
        Object unit = w4.q_2.a;
        int flags = this.changed;
        int updated;
        Object arg0 = this.first;
        Object arg1 = this.second;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                DistScreensKt.InviteCodeRow((String) arg0, (K4.a_2) arg1, (t0.k_2) composer, updated);
                break;
            case 1:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                OnboardingGuideKt.OnboardingGuide((AppPage) arg0, (NavController) arg1, (t0.k_2) composer, updated);
                break;
            case 2:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                ShopHomeScreenKt.showCategoryList((List) arg0, (K4.l_2) arg1, (t0.k_2) composer, updated);
                break;
            case 3:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                V4ScreensCKt.DegreeInputCard((String) arg0, (K4.l_2) arg1, (t0.k_2) composer, updated);
                break;
            case 4:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.AddEntryScreen((NavController) arg0, (K4.a_2) arg1, (t0.k_2) composer, updated);
                break;
            case 5:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                AlmanacInfoKt.renderDetailCard((LuopanDetail) arg0, (LuopanDetail) arg1, (t0.k_2) composer, updated);
                break;
            case 6:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                DayDetailPanels.showLabeledRow((String) arg0, (String) arg1, (t0.k_2) composer, updated);
                break;
            default:
                ((Integer) changedArg).intValue();
                updated = I4.a_2.x(flags | 1);
                // Unlike the other targets, this one takes the flags first, and it casts the first
                // argument to F0.j_2.
                AddBuildingDialogKt.showCreateBuildingButton(updated, (F0.j_2) arg0, (K4.a_2) arg1, (t0.k_2) composer);
        }

        return unit;
    }
}
