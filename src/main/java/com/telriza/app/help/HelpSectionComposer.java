package com.telriza.app.help;

import com.telriza.app.shop.OrderDetailScreenKt;
import com.telriza.app.shop.PaymentScreensKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.FeedbackScreensKt;
import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.RikeDetailScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

/**
 * Re-invokes one screen composable with the stored navigator. Branches 0–9 are explicit, and any
 * other value, 10 included, shows the Rike detail screen.
 */
public final class HelpSectionComposer implements I4.p_2 {
    @Override
    public final Object i(Object obj0, Object obj1) {
        switch (this.branch) {
            case 0: {
                // obj0 must be the composer and obj1 a non-null Integer. Other types throw
                // ClassCastException and null throws on unboxing.
                u0.k_2 composer = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                // changedBits always gets its low bit set before being passed on.
                int $changed = u0.p1_2.b(this.changedBits | 1);
                // Branch 0 matches HelpDrawerComposer branch 0, and branch 2 matches its branch 1,
                // so either class can draw these screens.
                HelpImageViewerKt.HelpImageViewerScreen(this.navigator, composer, $changed);
                return u4.q_2.a;
            }
            case 1: {
                u0.k_2 composer2 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed2 = u0.p1_2.b(this.changedBits | 1);
                OrderDetailScreenKt.OrderDetailScreen(this.navigator, composer2, $changed2);
                return u4.q_2.a;
            }
            case 2: {
                u0.k_2 composer3 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed3 = u0.p1_2.b(this.changedBits | 1);
                PaymentScreensKt.MemberCardScreen(this.navigator, composer3, $changed3);
                return u4.q_2.a;
            }
            case 3: {
                u0.k_2 composer4 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed4 = u0.p1_2.b(this.changedBits | 1);
                AxisScreens.saveScreen(this.navigator, composer4, $changed4);
                return u4.q_2.a;
            }
            case 4: {
                u0.k_2 composer5 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed5 = u0.p1_2.b(this.changedBits | 1);
                V4ScreensDHubKt.ToolHomeScreen(this.navigator, composer5, $changed5);
                return u4.q_2.a;
            }
            case 5: {
                u0.k_2 composer6 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed6 = u0.p1_2.b(this.changedBits | 1);
                FeedbackScreensKt.FeedbackDetailScreen(this.navigator, composer6, $changed6);
                return u4.q_2.a;
            }
            case 6: {
                u0.k_2 composer7 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed7 = u0.p1_2.b(this.changedBits | 1);
                BackupScreens.ModeScreen(this.navigator, composer7, $changed7);
                return u4.q_2.a;
            }
            case 7: {
                u0.k_2 composer8 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed8 = u0.p1_2.b(this.changedBits | 1);
                HomeScreenUi.showToolGrid(this.navigator, composer8, $changed8);
                return u4.q_2.a;
            }
            case 8: {
                u0.k_2 composer9 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed9 = u0.p1_2.b(this.changedBits | 1);
                HomeScreenUi.showEntryCards(this.navigator, composer9, $changed9);
                return u4.q_2.a;
            }
            case 9: {
                u0.k_2 composer10 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed10 = u0.p1_2.b(this.changedBits | 1);
                QiAnalysisKt.QiAnalysisScreen(this.navigator, composer10, $changed10);
                return u4.q_2.a;
            }
            // Catch-all. 10 and any out-of-range value end up here instead of failing.
            default: {
                u0.k_2 composer11 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed11 = u0.p1_2.b(this.changedBits | 1);
                RikeDetailScreensKt.RikeDetailScreen(this.navigator, composer11, $changed11);
                return u4.q_2.a;
            }
        }
    }

    /**
     * Parameters arrive as changedBits, branch, navigator. The two ints are not validated, so
     * swapping them silently selects another screen.
     */
    public HelpSectionComposer(int changedBits, int branch, NavActions navigator) {
        this.branch = branch;
        this.navigator = navigator;
        this.changedBits = changedBits;
    }
    public final int branch;
    public final NavActions navigator;
    public final int changedBits;
}
