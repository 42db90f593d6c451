package com.telriza.app.help;

import com.telriza.app.shop.PaymentScreensKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.DiscoverScreensKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.ProfileScreensKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.RikeDetailScreensKt;
import com.telriza.app.screens.TianxiScreenKt;

/**
 * Re-invokes one screen composable with the stored navigator. Branches 0–7 are explicit, and any
 * other value, 8 included, shows the Tianxi screen.
 */
public final class HelpDrawerComposer implements I4.p_2 {
    @Override
    public final Object i(Object obj0, Object obj1) {
        switch (this.branch) {
            case 0: {
                // obj0 must be the composer and obj1 a non-null Integer, or the casts or the
                // unboxing throw.
                u0.k_2 composer = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                // The low bit of changedBits is set on every branch before the call.
                int $changed = u0.p1_2.b(this.changedBits | 1);
                HelpImageViewerKt.HelpImageViewerScreen(this.navigator, composer, $changed);
                return u4.q_2.a;
            }
            case 1: {
                u0.k_2 composer2 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed2 = u0.p1_2.b(this.changedBits | 1);
                PaymentScreensKt.MemberCardScreen(this.navigator, composer2, $changed2);
                return u4.q_2.a;
            }
            case 2: {
                u0.k_2 composer3 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed3 = u0.p1_2.b(this.changedBits | 1);
                AxisScreens.recordScreen(this.navigator, composer3, $changed3);
                return u4.q_2.a;
            }
            case 3: {
                u0.k_2 composer4 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed4 = u0.p1_2.b(this.changedBits | 1);
                DiscoverScreensKt.DiscFaq(this.navigator, composer4, $changed4);
                return u4.q_2.a;
            }
            case 4: {
                u0.k_2 composer5 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed5 = u0.p1_2.b(this.changedBits | 1);
                // Same gate screen as HelpRouteComposer branch 7, reached through a different
                // branch number.
                BackupScreens.QnGateScreen(this.navigator, composer5, $changed5);
                return u4.q_2.a;
            }
            case 5: {
                u0.k_2 composer6 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed6 = u0.p1_2.b(this.changedBits | 1);
                QiAnalysisKt.NavPanel(this.navigator, composer6, $changed6);
                return u4.q_2.a;
            }
            case 6: {
                u0.k_2 composer7 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed7 = u0.p1_2.b(this.changedBits | 1);
                ProfileScreensKt.PhoneChangeScreen(this.navigator, composer7, $changed7);
                return u4.q_2.a;
            }
            case 7: {
                u0.k_2 composer8 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed8 = u0.p1_2.b(this.changedBits | 1);
                RikeDetailScreensKt.RikeDetailScreen(this.navigator, composer8, $changed8);
                return u4.q_2.a;
            }
            // Catch-all for 8 and any unexpected value, so a bad branch draws this screen rather
            // than throwing.
            default: {
                u0.k_2 composer9 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed9 = u0.p1_2.b(this.changedBits | 1);
                TianxiScreenKt.TianxiScreen(this.navigator, composer9, $changed9);
                return u4.q_2.a;
            }
        }
    }

    /**
     * Constructor order is changedBits, branch, navigator. Neither int is checked, so swapping
     * them picks the wrong screen without error.
     */
    public HelpDrawerComposer(int changedBits, int branch, NavActions navigator) {
        this.branch = branch;
        this.navigator = navigator;
        this.changedBits = changedBits;
    }
    public final int branch;
    public final NavActions navigator;
    public final int changedBits;
}
