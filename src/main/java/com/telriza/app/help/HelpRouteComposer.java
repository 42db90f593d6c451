package com.telriza.app.help;

import com.telriza.app.openvideo.VideoPlayerLauncher;
import com.telriza.app.shop.ShopComposables;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

/**
 * Re-invokes one screen composable with the stored navigator. Branches 0–10 select explicit
 * screens, and any other value, 11 included, falls to the survey detail screen. Reordering cases
 * changes which screen existing instances draw.
 */
public final class HelpRouteComposer implements I4.p_2 {
    @Override
    public final Object i(Object obj0, Object obj1) {
        switch (this.branch) {
            case 0: {
                // obj0 must be the composer and obj1 a non-null Integer. Other types throw
                // ClassCastException and null throws on unboxing.
                u0.k_2 composer = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                // Every branch sets the low bit of changedBits before passing it on, so the callee
                // never receives it cleared.
                int $changed = u0.p1_2.b(this.changedBits | 1);
                HelpCenterScreenKt.HelpCenterScreen(this.navigator, composer, $changed);
                return u4.q_2.a;
            }
            case 1: {
                u0.k_2 composer2 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed2 = u0.p1_2.b(this.changedBits | 1);
                VideoPlayerLauncher.TutorialListScreen(this.navigator, composer2, $changed2);
                return u4.q_2.a;
            }
            case 2: {
                u0.k_2 composer3 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed3 = u0.p1_2.b(this.changedBits | 1);
                ShopComposables.SearchBar(this.navigator, composer3, $changed3);
                return u4.q_2.a;
            }
            case 3: {
                u0.k_2 composer4 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed4 = u0.p1_2.b(this.changedBits | 1);
                AxisScreens.B4AzimuthScreen(this.navigator, composer4, $changed4);
                return u4.q_2.a;
            }
            case 4: {
                u0.k_2 composer5 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed5 = u0.p1_2.b(this.changedBits | 1);
                AlignScreenKt.StakeoutScreen(this.navigator, composer5, $changed5);
                return u4.q_2.a;
            }
            case 5: {
                u0.k_2 composer6 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed6 = u0.p1_2.b(this.changedBits | 1);
                V4ScreensDHubKt.RecordPhotosScreen(this.navigator, composer6, $changed6);
                return u4.q_2.a;
            }
            case 6: {
                u0.k_2 composer7 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed7 = u0.p1_2.b(this.changedBits | 1);
                V4ScreensDHubKt.ProjectEntryScreen(this.navigator, composer7, $changed7);
                return u4.q_2.a;
            }
            case 7: {
                u0.k_2 composer8 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed8 = u0.p1_2.b(this.changedBits | 1);
                BackupScreens.QnGateScreen(this.navigator, composer8, $changed8);
                return u4.q_2.a;
            }
            case 8: {
                u0.k_2 composer9 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed9 = u0.p1_2.b(this.changedBits | 1);
                BackupScreens.qnReadScreen(this.navigator, composer9, $changed9);
                return u4.q_2.a;
            }
            case 9: {
                u0.k_2 composer10 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed10 = u0.p1_2.b(this.changedBits | 1);
                QiAnalysisKt.showSettings(this.navigator, composer10, $changed10);
                return u4.q_2.a;
            }
            case 10: {
                u0.k_2 composer11 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed11 = u0.p1_2.b(this.changedBits | 1);
                PaipanScreenKt.paipanDetailScreen(this.navigator, composer11, $changed11);
                return u4.q_2.a;
            }
            // Catch-all. Any branch outside 0–10 lands here, so a bad value shows the survey
            // detail screen instead of failing.
            default: {
                u0.k_2 composer12 = (u0.k_2) obj0;
                ((Integer) obj1).intValue();
                int $changed12 = u0.p1_2.b(this.changedBits | 1);
                SurveyScreensKt.SurveyDetailScreen(this.navigator, composer12, $changed12);
                return u4.q_2.a;
            }
        }
    }

    /**
     * Parameter order is changedBits, branch, navigator, which differs from the field declaration
     * order. Swapping the two ints silently picks the wrong screen.
     */
    public HelpRouteComposer(int changedBits, int branch, NavActions navigator) {
        this.branch = branch;
        this.navigator = navigator;
        this.changedBits = changedBits;
    }
    public final int branch;
    public final NavActions navigator;
    public final int changedBits;
}
