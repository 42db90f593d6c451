/*
 * Picks one of twenty-two screen functions by kind and calls it with the stored navigator, the
 * composer passed in, and the changed bits adjusted by I4.a_2.x(changed | 1). Kind, navigator and
 * changed are fixed at construction, so each instance always renders the same screen. Kinds 0 to
 * 20 map onto named screens. Any other kind, including negatives, falls through to
 * AlmanacInfoKt.paipanDetailScreen. Screens span books, compass, distribution, onboarding, video
 * tutorials, shop, payment, archive, home and almanac areas, all called with the same
 * three-argument shape.
 */
package com.telriza.app.book;

import com.telriza.app.camera.CameraCompassScreenKt;
import com.telriza.app.dist.DistInviteKt;
import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.dist.DistWithdrawKt;
import com.telriza.app.onboarding.OnboardingHubScreenKt;
import com.telriza.app.openvideo.OpenVideoScreensKt;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.shop.OrderConfirmScreenKt;
import com.telriza.app.shop.PaymentScreens;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.BaziScreen;
import com.telriza.app.ui2.CompassScreenKt;
import com.telriza.app.ui2.FeedbackScreensKt;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class BookScreenDispatcher implements K4.p_2 {
    /**
     * Chooses the branch in i. Kind 21 and every out-of-range value go to the default branch.
     */
    public final int kind;
    public final NavigationActions navigator;
    /**
     * Bits forwarded to the screen. OR-ing with 1 before each call always sets bit 0, so 4 becomes
     * 5 and 5 stays 5.
     */
    public final int changed;

    /**
     * Arguments arrive as (changed, kind, navigator), unlike the field order. Swapping the two
     * ints at a call site would render a different screen with different bits.
     */
    public BookScreenDispatcher(int i, int i2, NavigationActions navigationActions) {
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
                // Each branch computes the adjusted bits, calls exactly one screen with the
                // navigator and composer, and returns w4.q_2.a. No branch falls through to the
                // next.
                int x = I4.a_2.x(this.changed | 1);
                BookScreensKt.BookDetailScreen(this.navigator, composer, x);
                return w4.q_2.a;
            case 1:
                int x2 = I4.a_2.x(this.changed | 1);
                CameraCompassScreenKt.CameraCompassScreen(this.navigator, composer, x2);
                return w4.q_2.a;
            case 2:
                int x3 = I4.a_2.x(this.changed | 1);
                DistInviteKt.DistInviteGate(this.navigator, composer, x3);
                return w4.q_2.a;
            case 3:
                int x4 = I4.a_2.x(this.changed | 1);
                DistScreensKt.DistTeamScreen(this.navigator, composer, x4);
                return w4.q_2.a;
            case 4:
                int x5 = I4.a_2.x(this.changed | 1);
                DistWithdrawKt.DistPayeeScreen(this.navigator, composer, x5);
                return w4.q_2.a;
            case 5:
                int x6 = I4.a_2.x(this.changed | 1);
                OnboardingHubScreenKt.OnboardingHubScreen(this.navigator, composer, x6);
                return w4.q_2.a;
            case 6:
                int x7 = I4.a_2.x(this.changed | 1);
                OpenVideoScreensKt.TutorialDetailScreen(this.navigator, composer, x7);
                return w4.q_2.a;
            case 7:
                int x8 = I4.a_2.x(this.changed | 1);
                AddressScreensKt.AddressEditScreen(this.navigator, composer, x8);
                return w4.q_2.a;
            case 8:
                int x9 = I4.a_2.x(this.changed | 1);
                OrderConfirmScreenKt.OrderConfirmScreen(this.navigator, composer, x9);
                return w4.q_2.a;
            case 9:
                int x10 = I4.a_2.x(this.changed | 1);
                // Kind 9 routes to PaymentScreens.showMembershipBanner with the same three
                // arguments as the screens around it.
                PaymentScreens.showMembershipBanner(this.navigator, composer, x10);
                return w4.q_2.a;
            case 10:
                int x11 = I4.a_2.x(this.changed | 1);
                BaziScreen.BaziContent(this.navigator, composer, x11);
                return w4.q_2.a;
            case 11:
                int x12 = I4.a_2.x(this.changed | 1);
                V4ScreensCKt.showParamScreen(this.navigator, composer, x12);
                return w4.q_2.a;
            case 12:
                int x13 = I4.a_2.x(this.changed | 1);
                V4ScreensDHubKt.ToolHomeScreen(this.navigator, composer, x13);
                return w4.q_2.a;
            case 13:
                int x14 = I4.a_2.x(this.changed | 1);
                // Kind 13 draws the same HubScreen as kind 2 of BookFeatureDispatcher, so both
                // dispatchers reach it.
                V4ScreensDHubKt.HubScreen(this.navigator, composer, x14);
                return w4.q_2.a;
            case 14:
                int x15 = I4.a_2.x(this.changed | 1);
                FeedbackScreensKt.FeedbackDetailScreen(this.navigator, composer, x15);
                return w4.q_2.a;
            case 15:
                int x16 = I4.a_2.x(this.changed | 1);
                // Kinds 15 and 17 make the same ArchiveScreens.QnGateScreen call, so either value
                // renders that screen.
                ArchiveScreens.QnGateScreen(this.navigator, composer, x16);
                return w4.q_2.a;
            case 16:
                int x17 = I4.a_2.x(this.changed | 1);
                ArchiveScreens.readScreen(this.navigator, composer, x17);
                return w4.q_2.a;
            case 17:
                int x18 = I4.a_2.x(this.changed | 1);
                ArchiveScreens.QnGateScreen(this.navigator, composer, x18);
                return w4.q_2.a;
            case 18:
                int x19 = I4.a_2.x(this.changed | 1);
                // Kinds 18 and 19 both draw from HomeScreens, ToolsSection and LauncherScreen
                // respectively.
                HomeScreens.ToolsSection(this.navigator, composer, x19);
                return w4.q_2.a;
            case 19:
                int x20 = I4.a_2.x(this.changed | 1);
                HomeScreens.LauncherScreen(this.navigator, composer, x20);
                return w4.q_2.a;
            case 20:
                int x21 = I4.a_2.x(this.changed | 1);
                CompassScreenKt.LuopanDialScreen(this.navigator, composer, x21);
                return w4.q_2.a;
            // Reached for kind 21 and for any kind outside 0 to 20, such as 22 or -1.
            default:
                int x22 = I4.a_2.x(this.changed | 1);
                AlmanacInfoKt.paipanDetailScreen(this.navigator, composer, x22);
                return w4.q_2.a;
        }
    }
}
