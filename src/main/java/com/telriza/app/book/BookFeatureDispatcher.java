/*
 * Picks one of nine screen functions by kind and calls it with the stored navigator, the composer
 * passed in, and the stored changed bits after I4.a_2.x(changed | 1). All three values are fixed
 * at construction, so an instance renders the same screen on every call. Kinds 0 to 7 map to their
 * own screens. Every other value, including 8 and negatives, goes to
 * DividendScreen.DividendContent.
 */
package com.telriza.app.book;

import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.DividendScreen;
import com.telriza.app.ui2.LiqiCaseScreenKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class BookFeatureDispatcher implements K4.p_2 {
    public final int kind;
    public final NavigationActions navigator;
    /**
     * Bits forwarded to the chosen screen. They are OR-ed with 1 before each call, so 0 becomes 1,
     * 6 becomes 7, and 7 stays 7.
     */
    public final int changed;

    /**
     * The first int is stored as changed and the second as kind, the reverse of the field order.
     * Swapping them at a call site would select a different screen and forward different bits.
     */
    public BookFeatureDispatcher(int i, int i2, NavigationActions navigationActions) {
        this.kind = i2;
        this.navigator = navigationActions;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Every branch follows the same steps: compute the adjusted bits, call one screen
                // with the navigator and the composer, then return w4.q_2.a.
                int x = I4.a_2.x(this.changed | 1);
                BookScreensKt.BookReadScreen(this.navigator, composer, x);
                return w4.q_2.a;
            case 1:
                int x2 = I4.a_2.x(this.changed | 1);
                AzimuthScreenPanels.B4AzimuthScreen(this.navigator, composer, x2);
                return w4.q_2.a;
            case 2:
                int x3 = I4.a_2.x(this.changed | 1);
                // The same HubScreen is also reachable as kind 13 of BookScreenDispatcher.
                V4ScreensDHubKt.HubScreen(this.navigator, composer, x3);
                return w4.q_2.a;
            case 3:
                int x4 = I4.a_2.x(this.changed | 1);
                V4ScreensDHubKt.HubListScreen(this.navigator, composer, x4);
                return w4.q_2.a;
            case 4:
                int x5 = I4.a_2.x(this.changed | 1);
                ArchiveScreens.ArchiveListScreen(this.navigator, composer, x5);
                return w4.q_2.a;
            case 5:
                int x6 = I4.a_2.x(this.changed | 1);
                LiqiCaseScreenKt.LiqiCaseScreen(this.navigator, composer, x6);
                return w4.q_2.a;
            case 6:
                int x7 = I4.a_2.x(this.changed | 1);
                DestinyScreensKt.DestinyScreen(this.navigator, composer, x7);
                return w4.q_2.a;
            case 7:
                int x8 = I4.a_2.x(this.changed | 1);
                DestinyScreensKt.RoomGrid(this.navigator, composer, x8);
                return w4.q_2.a;
            default:
                // Reached for kind 8 and for any value outside 0 to 7, such as 9 or -1.
                int x9 = I4.a_2.x(this.changed | 1);
                DividendScreen.DividendContent(this.navigator, composer, x9);
                return w4.q_2.a;
        }
    }
}
