/*
 * Bundles two stored objects and a flags value so that a later call to i can hand them, with its
 * first argument, to one of six UI functions; the kind fixed at construction picks which one. The
 * first constructor takes kind explicitly, and the second fixes it at 2 for the address sheet.
 * Every branch casts data and first to the types its target expects, so a mismatched pair fails
 * with ClassCastException only when i runs.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.onboarding.OnboardingScreen;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.shop.InvoiceScreenKt;
import com.telriza.app.shop.MallInvoice;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.RikeScreenComposables;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class DianjiDialogLambda implements I4.p_2 {
    public final Object data;
    public final Object first;
    public final int flags;
    public final int kind;

    /**
     * Arguments come in the order flags, kind, data, first. For example, (6, 5, "a", "b") gives
     * kind 5, which has no case of its own, so i reaches the InfoLine branch.
     */
    public DianjiDialogLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.data = obj;
        this.first = obj2;
        this.flags = i;
    }

    /**
     * The function is stored in first and the composable lambda in data, which matches the casts
     * in case 2.
     */
    public DianjiDialogLambda(I4.a_2 function0, C0.a_2 composableLambda, int i) {
        this.kind = 2;
        this.first = function0;
        this.data = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                u0.k_2 composer = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                // Each branch sets bit 0 on the stored flags before passing them through
                // u0.p1_2.b, so flags 6 becomes 7.
                int updateChangedFlags = u0.p1_2.b(this.flags | 1);
                DianjiReadPartsKt.LabelButton((String) this.data, (I4.a_2) this.first, composer, updateChangedFlags);
                return u4.q_2.a;
            case 1:
                u0.k_2 composer2 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = u0.p1_2.b(this.flags | 1);
                OnboardingScreen.OnboardingPage((PageId) this.data, (NavActions) this.first, composer2, updateChangedFlags2);
                return u4.q_2.a;
            case 2:
                u0.k_2 composer3 = (u0.k_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = u0.p1_2.b(this.flags | 1);
                C0.a_2 composableLambda = (C0.a_2) this.data;
                AddressScreensKt.AddressSheet((I4.a_2) this.first, composableLambda, composer3, updateChangedFlags3);
                return u4.q_2.a;
            case 3:
                u0.k_2 composer4 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = u0.p1_2.b(this.flags | 1);
                InvoiceScreenKt.InvoiceCard((MallInvoice) this.data, (Context) this.first, composer4, updateChangedFlags4);
                return u4.q_2.a;
            case 4:
                u0.k_2 composer5 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = u0.p1_2.b(this.flags | 1);
                V4ScreensDHubKt.BuildingRow((ProjectDto) this.data, (BuildingDto) this.first, composer5, updateChangedFlags5);
                return u4.q_2.a;
            default:
                u0.k_2 composer6 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = u0.p1_2.b(this.flags | 1);
                RikeScreenComposables.InfoLine((String) this.data, (String) this.first, composer6, updateChangedFlags6);
                return u4.q_2.a;
        }
    }
}
