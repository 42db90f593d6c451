/*
 * Adapts one screen function to the two-argument i call, with the kind fixed at construction
 * picking which screen to render. Every branch passes the stored page, the composer argument cast
 * to u0.k_2, and the stored flags with bit 0 set, run through u0.p1_2.b. Kinds 0 through 12 each
 * map to one screen. Any other value, negatives included, renders ProfileScreen.
 */
package com.telriza.app.dianji;

import com.telriza.app.legacy.LegacyCaseDetailScreenKt;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.DiscoverScreensKt;
import com.telriza.app.screens.LuBanRuler;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.ProfileScreensKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class DispatchFunction implements I4.p_2 {
    public final int kind;
    public final NavActions page;
    public final int flags;

    /**
     * The parameters run flags, kind, page, unlike the field order, so swapping the two ints
     * selects a different screen.
     */
    public DispatchFunction(int flags, int kind, NavActions page) {
        this.kind = kind;
        this.page = page;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changed is unboxed only to force its cast, so anything but a non-null Integer throws,
        // and its value is never used.
        switch (this.kind) {
            case 0: {
                // OR-ing 1 sets bit 0 and leaves the other bits alone before u0.p1_2.b, e.g. flags
                // 4 gives 5 and flags 5 stays 5. The same step repeats in every branch.
                int changedFlags = u0.p1_2.b(this.flags | 1);
                DianjiSearchScreenKt.DianjiSearchScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            // Kinds 1 to 6 cover the legacy case detail, address list, new building, azimuth
            // input, project stake and save building screens, in that order.
            case 1: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                LegacyCaseDetailScreenKt.LegacyCaseDetailScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 2: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                AddressScreensKt.AddressListScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 3: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                ConnectScreenKt.NewBuildingScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 4: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                AlignScreenKt.azimuthInputScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 5: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                AlignScreenKt.ProjectStakeScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 6: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                V4ScreensDHubKt.SaveBuildingScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            // Kinds 7 to 12 map in order to NavScreen2, QuickActionGrid, QnGateScreen,
            // SceneSelector, RulerScreen and PaipanListScreen.
            case 7: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                V4ScreensDHubKt.NavScreen2(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 8: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                DiscoverScreensKt.QuickActionGrid(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 9: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                BackupScreens.QnGateScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 10: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                QiAnalysisKt.SceneSelector(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 11: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                LuBanRuler.RulerScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            case 12: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                PaipanScreenKt.PaipanListScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }

            // Reached for 13 and for every value outside 0 to 12, so a wrong kind quietly shows
            // the profile screen instead of failing.
            default: {
                int changedFlags = u0.p1_2.b(this.flags | 1);
                ProfileScreensKt.ProfileScreen(this.page, (u0.k_2) composer, changedFlags);
                return u4.q_2.a;
            }
        }
    }
}
