/*
 * Two-argument composable content callback. i() receives a composer and a changed-flags integer,
 * derives new flags from the flags stored at construction, and renders one screen chosen by
 * caseId, passing the held NavActions through to it. Every branch returns u4.q_2.a.
 */
package com.telriza.app.book;

import com.telriza.app.dianji.DianjiDetailScreenKt;
import com.telriza.app.shop.CartScreenKt;
import com.telriza.app.shop.InvoiceScreenKt;
import com.telriza.app.shop.OrderTrackingScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.QiAnalysisKt;

/**
 * 以 NavActions 组合某个界面的内容 lambda，caseId 选择界面。
 */
public final class ComposableContentLambda implements I4.p_2 {

    public final int caseId;
    public final NavActions navigator;
    /**
     * Captured once at construction. Every call derives the flags passed to the screen from this
     * value, with bit 1 forced on.
     */
    public final int flags;

    /**
     * caseId 枚举：0=BookReadScreen, 1=DianjiDetailScreen, 2=CartScreen, 3=InvoiceScreen,
     *             4=OrderTrackingScreen, 5=saveScreen, 6=NavScreen, 7=QiAnalysisScreen2,
     *             其余=MemberCenterScreen。
     */
    public ComposableContentLambda(int flags, int caseId, NavActions navigator) {
        this.caseId = caseId;
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        // p1 must be a u0.k_2 and p2 an Integer; any other type makes the cast throw before a
        // screen is composed.
        u0.k_2 composer = (u0.k_2) p1;
        int changed = (int) (Integer) p2;
        // OR-ing in 1 sets the lowest bit whatever the stored value is; for example, stored flags
        // of 0 and of 1 both become 1 before u0.p1_2.b.
        int changed2 = u0.p1_2.b(flags | 1);
        // A caseId outside 0–7 renders MemberCenterScreen, matching the constructor's mapping.
        switch (caseId) {
            case 0:
                BookScreensKt.BookReadScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 1:
                DianjiDetailScreenKt.DianjiDetailScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 2:
                CartScreenKt.CartScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 3:
                InvoiceScreenKt.InvoiceScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 4:
                OrderTrackingScreenKt.OrderTrackingScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 5:
                AxisScreens.saveScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 6:
                AlignScreenKt.NavScreen(navigator, composer, changed2);
                return u4.q_2.a;
            case 7:
                QiAnalysisKt.QiAnalysisScreen2(navigator, composer, changed2);
                return u4.q_2.a;
            default:
                MemberCardKt.MemberCenterScreen(navigator, composer, changed2);
                return u4.q_2.a;
        }
    }
}
