/*
 * Draws one full screen chosen by kind, passing nav, the given composer and the flags with bit 0
 * set and passed through u0.p1_2.b. Kinds 0 to 8 each map to a single screen function from the
 * payment, nav graph, align, hub, feedback and home code. Every other kind, negative ones
 * included, shows QiAnalysisKt.RoomCategoryGrid. All branches receive the same three arguments, so
 * any screen added here must take nav, a composer and an int in that order.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.FeedbackScreensKt;
import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.NavGraph;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class ShopPageRenderer
        implements I4.p_2 {

    public final int kind;

    public final NavActions nav;

    public final int flags;

    /**
     * The constructor takes flags first and kind second; swapping them at a call site would use
     * the flags value to choose the screen.
     */
    public ShopPageRenderer(int flags, int kind, NavActions nav) {
        this.kind = kind;
        this.nav = nav;
        this.flags = flags;
    }

    @Override
    public Object i(Object composerArg, Object changed) {
        int page = this.kind;
        u0.k_2 composer = (u0.k_2) composerArg;
        int updatedFlags = u0.p1_2.b(this.flags | 1);
        switch(page) {
            case 0:
                PaymentScreensKt.CashierScreen(this.nav, composer, updatedFlags);
                break;
            case 1:
                NavGraph.NavPreview(this.nav, composer, updatedFlags);
                break;
            case 2:
                AlignScreenKt.PointGuideScreen(this.nav, composer, updatedFlags);
                break;
            case 3:
                AlignScreenKt.ResultScreen(this.nav, composer, updatedFlags);
                break;
            case 4:
                V4ScreensDHubKt.TfdmSaveBuildingScreen(this.nav, composer, updatedFlags);
                break;
            case 5:
                V4ScreensDHubKt.ShowProjectSelectScreen(this.nav, composer, updatedFlags);
                break;
            case 6:
                V4ScreensDHubKt.saveBuildingScreen(this.nav, composer, updatedFlags);
                break;
            case 7:
                FeedbackScreensKt.FeedbackListScreen(this.nav, composer, updatedFlags);
                break;
            case 8:
                HomeScreenUi.homeAdBand(this.nav, composer, updatedFlags);
                break;
            // For example, kind 9 and kind -1 both end up in RoomCategoryGrid.
            default:
                QiAnalysisKt.RoomCategoryGrid(this.nav, composer, updatedFlags);
        }

        return u4.q_2.a;
    }
}
