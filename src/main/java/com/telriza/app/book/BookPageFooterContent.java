/*
 * Maps a route index to one of thirteen screen functions behind the two-argument I4.p_2 interface,
 * covering book listing, orders, verification, connection, Bazi, nav, project, feedback, settings,
 * messages, paipan and survey import pages. Each call to i casts the first argument to u0.k_2 and
 * requires the second to be an Integer that it then ignores. It hands the stored NavActions, that
 * u0.k_2 and p1_2.b of the stored flags with bit 0 set to the selected screen. The fields are
 * final, so repeated calls always reach the same screen.
 */
package com.telriza.app.book;

import com.telriza.app.shop.MyOrdersScreenKt;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.BaziScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.FeedbackScreensKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.ProjectPageKt;
import com.telriza.app.screens.ScreensKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import u0.p1_2;

public final class BookPageFooterContent implements I4.p_2 {
    public final int routeIndex;
    public final NavActions navigator;
    /**
     * These bits go to p1_2.b after bit 0 is OR-ed in, and the stored value itself never changes.
     */
    public final int changedFlags;

    /**
     * Arguments come as (flags, route, navigator) while the fields list the route first, so (0, 1)
     * opens MyOrdersScreen whereas (1, 0) opens BookListScreen.
     */
    public BookPageFooterContent(int i, int i2, NavActions navActions) {
        this.routeIndex = i2;
        this.navigator = navActions;
        this.changedFlags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Only 0 to 11 are named routes, so 12, 99 or -1 all reach surveyImportScreen in the
        // default branch.
        switch (this.routeIndex) {
            case 0:
                // Null passes this cast and any non-u0.k_2 object throws ClassCastException. The
                // unboxing that follows throws if the second argument is null or not an Integer.
                u0.k_2 composerStartRestartGroup = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                // Re-run the screen with the caller's changed flags forced.
                int iUpdateChangedFlags = p1_2.b(this.changedFlags | 1);
                // With stored flags 0 the screen receives p1_2.b(1), and with flags 4 it receives
                // p1_2.b(5).
                BookScreensKt.BookListScreen(this.navigator, composerStartRestartGroup, iUpdateChangedFlags);
                break;
            case 1:
                u0.k_2 composerStartRestartGroup2 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = p1_2.b(this.changedFlags | 1);
                MyOrdersScreenKt.MyOrdersScreen(this.navigator, composerStartRestartGroup2, iUpdateChangedFlags2);
                break;
            case 2:
                u0.k_2 composerStartRestartGroup3 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = p1_2.b(this.changedFlags | 1);
                // Routes 2 and 3 both call ConnectScreenKt, for the verification screen and the
                // connect panel respectively.
                ConnectScreenKt.ShowVerificationScreen(this.navigator, composerStartRestartGroup3, iUpdateChangedFlags3);
                break;
            case 3:
                u0.k_2 composerStartRestartGroup4 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = p1_2.b(this.changedFlags | 1);
                ConnectScreenKt.connectPanel(this.navigator, composerStartRestartGroup4, iUpdateChangedFlags4);
                break;
            case 4:
                u0.k_2 composerStartRestartGroup5 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = p1_2.b(this.changedFlags | 1);
                BaziScreenKt.BaziContent(this.navigator, composerStartRestartGroup5, iUpdateChangedFlags5);
                break;
            case 5:
                u0.k_2 composerStartRestartGroup6 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags6 = p1_2.b(this.changedFlags | 1);
                // Routes 5 and 6 share V4ScreensDHubKt, one for NavScreen and one for
                // ProjectOverviewScreen.
                V4ScreensDHubKt.NavScreen(this.navigator, composerStartRestartGroup6, iUpdateChangedFlags6);
                break;
            case 6:
                u0.k_2 composerStartRestartGroup7 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags7 = p1_2.b(this.changedFlags | 1);
                V4ScreensDHubKt.ProjectOverviewScreen(this.navigator, composerStartRestartGroup7, iUpdateChangedFlags7);
                break;
            case 7:
                u0.k_2 composerStartRestartGroup8 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags8 = p1_2.b(this.changedFlags | 1);
                FeedbackScreensKt.FeedbackDetailScreen(this.navigator, composerStartRestartGroup8, iUpdateChangedFlags8);
                break;
            case 8:
                u0.k_2 composerStartRestartGroup9 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags9 = p1_2.b(this.changedFlags | 1);
                BackupScreens.SettingsContent(this.navigator, composerStartRestartGroup9, iUpdateChangedFlags9);
                break;
            case 9:
                u0.k_2 composerStartRestartGroup10 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags10 = p1_2.b(this.changedFlags | 1);
                ScreensKt.messageListScreen(this.navigator, composerStartRestartGroup10, iUpdateChangedFlags10);
                break;
            case 10:
                u0.k_2 composerStartRestartGroup11 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags11 = p1_2.b(this.changedFlags | 1);
                // paipanDetailScreen is reached here at route 10, and BookPageHeaderContent maps
                // its own route 10 to the same screen.
                PaipanScreenKt.paipanDetailScreen(this.navigator, composerStartRestartGroup11, iUpdateChangedFlags11);
                break;
            case 11:
                u0.k_2 composerStartRestartGroup12 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags12 = p1_2.b(this.changedFlags | 1);
                ProjectPageKt.projectPageScreen(this.navigator, composerStartRestartGroup12, iUpdateChangedFlags12);
                break;
            default:
                u0.k_2 composerStartRestartGroup13 = (u0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags13 = p1_2.b(this.changedFlags | 1);
                SurveyScreensKt.surveyImportScreen(this.navigator, composerStartRestartGroup13, iUpdateChangedFlags13);
                break;
        }
        // Each branch breaks to this single return of u4.q_2.a, and no screen result is passed
        // back.
        return u4.q_2.a;
    }
}
