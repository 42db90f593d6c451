/*
 * Maps a stored route index to one of fifteen screen functions behind the two-argument I4.p_2
 * interface. The constructor fixes the flags, the route and the NavActions. Each call to i casts
 * its first argument to u0.k_2 and unboxes its second as an Integer that it then ignores. It then
 * passes the navigator, that u0.k_2 and p1_2.b of the stored flags with bit 0 set to the chosen
 * screen. Nothing is mutated, so one instance can be invoked any number of times and reaches the
 * same screen each time.
 */
package com.telriza.app.book;

import com.telriza.app.shop.ShopProductScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.DiscoverScreensKt;
import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.LiqiCaseScreenKt;
import com.telriza.app.screens.MeasureScreensKt;
import com.telriza.app.screens.MineScreenComponents;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.RikeScreensKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import u0.p1_2;

public final class BookPageContent implements I4.p_2 {
    public final int routeIndex;
    public final NavActions navigator;
    public final int changedFlags;

    /**
     * The int order is flags first and route second, and swapping them still compiles but picks
     * another screen: (3, 0) routes to BookDetailScreen, while (0, 3) routes to ShopProductScreen.
     */
    public BookPageContent(int i, int i2, NavActions navActions) {
        this.routeIndex = i2;
        this.navigator = navActions;
        this.changedFlags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Indices 0 to 13 each have their own screen, and any other value, including negatives,
        // falls to the default branch, so routeIndex 20 shows SurveyScreensKt.ScreenContent.
        switch (this.routeIndex) {
            case 0:
                // A null first argument passes this cast and reaches the screen unchanged, and any
                // other type throws ClassCastException. The second argument must be a non-null
                // Integer even though its value is discarded: null throws NullPointerException and
                // another type throws ClassCastException.
                u0.k_2 composerStartRestartGroup = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                // Re-run the screen with the caller's changed flags forced.
                int iUpdateChangedFlags = p1_2.b(this.changedFlags | 1);
                // The flags passed here are the stored value with bit 0 set, so stored flags 6
                // become 7 and 7 stays 7 before p1_2.b is applied.
                BookScreensKt.BookDetailScreen(this.navigator, composerStartRestartGroup, iUpdateChangedFlags);
                break;
            // Route 1 leaves the book package for the dianji channel screen, and every case
            // repeats the same cast, unbox and flag steps as route 0.
            case 1:
                u0.k_2 composerStartRestartGroup2 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = p1_2.b(this.changedFlags | 1);
                com.telriza.app.dianji.DianjiChannelScreenKt.DianjiChannelScreen(this.navigator, composerStartRestartGroup2, iUpdateChangedFlags2);
                break;
            case 2:
                u0.k_2 composerStartRestartGroup3 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = p1_2.b(this.changedFlags | 1);
                com.telriza.app.help.HelpArticleScreenKt.HelpArticleScreen(this.navigator, composerStartRestartGroup3, iUpdateChangedFlags3);
                break;
            case 3:
                u0.k_2 composerStartRestartGroup4 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = p1_2.b(this.changedFlags | 1);
                ShopProductScreenKt.ShopProductScreen(this.navigator, composerStartRestartGroup4, iUpdateChangedFlags4);
                break;
            // Routes 4 to 7 go to the axis, point collection, door saving and project center
            // screens, and 6 and 7 both call into V4ScreensDHubKt.
            case 4:
                u0.k_2 composerStartRestartGroup5 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = p1_2.b(this.changedFlags | 1);
                AxisScreens.showAxisScreen(this.navigator, composerStartRestartGroup5, iUpdateChangedFlags5);
                break;
            case 5:
                u0.k_2 composerStartRestartGroup6 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags6 = p1_2.b(this.changedFlags | 1);
                AlignScreenKt.pointCollectionScreen(this.navigator, composerStartRestartGroup6, iUpdateChangedFlags6);
                break;
            case 6:
                u0.k_2 composerStartRestartGroup7 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags7 = p1_2.b(this.changedFlags | 1);
                V4ScreensDHubKt.saveDoorScreen(this.navigator, composerStartRestartGroup7, iUpdateChangedFlags7);
                break;
            case 7:
                u0.k_2 composerStartRestartGroup8 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags8 = p1_2.b(this.changedFlags | 1);
                V4ScreensDHubKt.ProjectCenterScreen(this.navigator, composerStartRestartGroup8, iUpdateChangedFlags8);
                break;
            case 8:
                u0.k_2 composerStartRestartGroup9 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags9 = p1_2.b(this.changedFlags | 1);
                DiscoverScreensKt.DiscClassics(this.navigator, composerStartRestartGroup9, iUpdateChangedFlags9);
                break;
            case 9:
                u0.k_2 composerStartRestartGroup10 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags10 = p1_2.b(this.changedFlags | 1);
                MeasureScreensKt.AnalysisStartScreen(this.navigator, composerStartRestartGroup10, iUpdateChangedFlags10);
                break;
            case 10:
                u0.k_2 composerStartRestartGroup11 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags11 = p1_2.b(this.changedFlags | 1);
                HomeScreenUi.launcherScreen(this.navigator, composerStartRestartGroup11, iUpdateChangedFlags11);
                break;
            case 11:
                u0.k_2 composerStartRestartGroup12 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags12 = p1_2.b(this.changedFlags | 1);
                LiqiCaseScreenKt.LiqiCaseScreen(this.navigator, composerStartRestartGroup12, iUpdateChangedFlags12);
                break;
            case 12:
                u0.k_2 composerStartRestartGroup13 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags13 = p1_2.b(this.changedFlags | 1);
                MineScreenComponents.mineScreen(this.navigator, composerStartRestartGroup13, iUpdateChangedFlags13);
                break;
            case 13:
                u0.k_2 composerStartRestartGroup14 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags14 = p1_2.b(this.changedFlags | 1);
                RikeScreensKt.RikeListScreen(this.navigator, composerStartRestartGroup14, iUpdateChangedFlags14);
                break;
            // A mistyped or out-of-range route shows ScreenContent here instead of failing, so a
            // wrong index is easy to miss.
            default:
                u0.k_2 composerStartRestartGroup15 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags15 = p1_2.b(this.changedFlags | 1);
                SurveyScreensKt.ScreenContent(this.navigator, composerStartRestartGroup15, iUpdateChangedFlags15);
                break;
        }
        // Every branch breaks to this single return of u4.q_2.a, so callers get no per-route
        // result.
        return u4.q_2.a;
    }
}
