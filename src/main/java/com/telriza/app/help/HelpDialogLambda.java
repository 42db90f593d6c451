/*
 * Draws one of eleven screens chosen by kind, passing the shared NavigationActions, the composer
 * and a value derived from flags. Kind 0 is the help image viewer, kinds 1 to 9 are hub, archive,
 * almanac, card and save screens, and anything unlisted shows the survey detail screen. Every call
 * returns w4.q_2.a.
 */
package com.telriza.app.help;

import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.LijiScreenKt;
import com.telriza.app.ui2.LuopanCardsKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

public final class HelpDialogLambda implements K4.p_2 {
    public final int kind;
    public final NavigationActions navigator;
    public final int flags;

    /**
     * Like the content lambda, this constructor takes flags before kind, so swapping the two int
     * arguments silently changes which screen is drawn.
     */
    public HelpDialogLambda(int flags, int kind, NavigationActions navigator) {
        this.kind = kind;
        this.navigator = navigator;
        this.flags = flags;
    }

    /**
     * Casts the first argument to t0.k_2 and the second to Integer; a wrong type throws
     * ClassCastException before any screen is drawn.
     */
    @Override
    public final Object i(Object composer, Object changed) {
        int k = this.kind;
        t0.k_2 c = (t0.k_2) composer;
        ((Integer) changed).intValue();
        switch (k) {
            case 0: {
                // Each branch forces bit 0 of flags on and passes the result through I4.a_2.x, so
                // flags 0 and 1 give the same argument.
                int resid = I4.a_2.x(flags | 1);
                HelpImageViewerKt.ImageViewerScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 1: {
                int resid = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.LubanSaveDoorScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 2: {
                int resid = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.BirthYearPage(navigator, c, resid);
                return w4.q_2.a;
            }
            case 3: {
                int resid = I4.a_2.x(flags | 1);
                ArchiveScreens.readScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 4: {
                int resid = I4.a_2.x(flags | 1);
                HomeScreens.LuopanCardRow(navigator, c, resid);
                return w4.q_2.a;
            }
            case 5: {
                int resid = I4.a_2.x(flags | 1);
                LijiScreenKt.LijiScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 6: {
                int resid = I4.a_2.x(flags | 1);
                DestinyScreensKt.LiqiAnalysisScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 7: {
                int resid = I4.a_2.x(flags | 1);
                AlmanacInfoKt.PaipanListScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 8: {
                int resid = I4.a_2.x(flags | 1);
                LuopanCardsKt.detailScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 9: {
                int resid = I4.a_2.x(flags | 1);
                AddBuildingDialogKt.SaveTargetScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            // Any kind other than 0 to 9, for example 10 or 42, lands here and shows the survey
            // detail screen.
            default: {
                int resid = I4.a_2.x(flags | 1);
                V4ScreensSurveyKt.surveyDetailScreen(navigator, c, resid);
                return w4.q_2.a;
            }
        }
    }
}
