/*
 * Renders one of nine composables, chosen by kind, from two untyped slots, a composer and the
 * stored changedFlags. Each branch casts first and second to the types its target expects. A
 * renderer whose slot types don't match its kind therefore fails with a ClassCastException at
 * render time. Every branch sends changedFlags with its lowest bit set through u0.p1_2.b, and the
 * changed argument is only cast to Integer.
 */
package com.telriza.app.shop;

import almanac.DayResult2;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.DimensionScaler;
import com.telriza.app.screens.LuBanRuler;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PendingRequestState;
import com.telriza.app.screens.RtkGateKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import app.ruler.DoorType;

public final class ScreenRenderer implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags and kind before the slots, unlike the field order.
     */
    public ScreenRenderer(int changedFlags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerValue, Object changed) {
        u0.k_2 composer = (u0.k_2) composerValue;
        ((Integer) changed).intValue();
        // Kinds 0 to 7 each map to one target. Any other value, negatives included, renders
        // AlmanacScreen.HourGrid.
        switch (this.kind) {
            case 0:
                // ScreenHeader here and SectionTitle in kind 5 take the flags first and the
                // composer last. Their slots are passed second before first.
                AddressScreensKt.ScreenHeader(u0.p1_2.b(this.changedFlags | 1), (NavActions) this.second, (String) this.first, composer);
                return u4.q_2.a;
            case 1:
                OrderComponentsKt.showRatingDialog((I4.l_2) this.first, (I4.a_2) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            case 2:
                RtkGateKt.RtkGateHost((PendingRequestState) this.first, (NavActions) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            case 3:
                AlignScreenKt.drawZuoDegreeCard((Double) this.first, (Double) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            case 4:
                V4ScreensDHubKt.NoteCard((String) this.first, (I4.l_2) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            case 5:
                BackupScreens.SectionTitle(u0.p1_2.b(this.changedFlags | 1), (G0.j_2) this.second, (String) this.first, composer);
                return u4.q_2.a;
            case 6:
                LuBanRuler.TypeChooser((DoorType) this.first, (I4.l_2) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            case 7:
                MemberCardKt.RedeemContent((I4.p_2) this.first, (I4.l_2) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            default:
                AlmanacScreen.HourGrid((DayResult2) this.first, (DimensionScaler) this.second, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
        }
    }
}
