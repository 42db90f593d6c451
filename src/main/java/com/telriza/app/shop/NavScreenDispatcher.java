/*
 * Binds a NavActions navigator to one of nine full screens. Each time i is called with a composer,
 * it renders that screen with the navigator, the composer and the changed value with its lowest
 * bit set. The variant fixed at construction is the only thing that differs between instances, so
 * this single class serves every screen listed in the switch.
 */
package com.telriza.app.shop;

import I4.p_2;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.ProjectsScreenKt;
import com.telriza.app.screens.RecordsScreenKt;
import com.telriza.app.screens.SettingsScreenKt;
import com.telriza.app.screens.StartScreenKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.ToolsScreenKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback; variant picks the screen to call with the navigator.
public final class NavScreenDispatcher implements p_2 {
    /**
     * 0 OrderConfirmScreen, 1 HubScreen, 2 ToolsScreen, 3 SettingsScreen, 4 RecordsScreen, 5
     * ProjectsScreen, 6 StartScreen and 7 PaipanScreen; 8 and any value outside 0 to 7 render
     * SurveyScreen, so an out-of-range variant still shows a screen instead of failing.
     */
    public final int variant;
    public final NavActions navigator;
    public final int changed;

    /**
     * Takes changed first and variant second; both are ints, so swapping them compiles but selects
     * the wrong screen.
     */
    public NavScreenDispatcher(int changed, int variant, NavActions navigator) {
        this.variant = variant;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        int flags;
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                flags = p1_2.b(this.changed | 1);
                OrderConfirmScreenKt.OrderConfirmScreen(this.navigator, composer, flags);
                break;
            case 1:
                flags = p1_2.b(this.changed | 1);
                V4ScreensDHubKt.HubScreen(this.navigator, composer, flags);
                break;
            case 2:
                flags = p1_2.b(this.changed | 1);
                ToolsScreenKt.ToolsScreen(this.navigator, composer, flags);
                break;
            case 3:
                flags = p1_2.b(this.changed | 1);
                SettingsScreenKt.SettingsScreen(this.navigator, composer, flags);
                break;
            case 4:
                flags = p1_2.b(this.changed | 1);
                RecordsScreenKt.RecordsScreen(this.navigator, composer, flags);
                break;
            case 5:
                flags = p1_2.b(this.changed | 1);
                ProjectsScreenKt.ProjectsScreen(this.navigator, composer, flags);
                break;
            case 6:
                flags = p1_2.b(this.changed | 1);
                StartScreenKt.StartScreen(this.navigator, composer, flags);
                break;
            case 7:
                flags = p1_2.b(this.changed | 1);
                PaipanScreenKt.PaipanScreen(this.navigator, composer, flags);
                break;
            default:
                flags = p1_2.b(this.changed | 1);
                SurveyScreensKt.SurveyScreen(this.navigator, composer, flags);
                break;
        }
        return q_2.a;
    }
}
